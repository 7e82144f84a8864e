/*
 * Static helpers that resolve colors, dimensions, strings, drawables, typefaces and animations
 * through the application context from DSContext, style views with them, and build paths under the
 * SDK's external assets directory. Several lookups return 0 or null instead of failing when no
 * application context is available. copyAssets starts a two-step call,
 * copyAssets(source).to(destination), which walks the source assets and copies them to the
 * destination.
 */
package de.valvono.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import de.valvono.DSContext;
import de.valvono.DSInstanceManager;
import de.valvono.ui.objects.Font;

import org.slf4j.Logger;

public class DSAssetHelper {

    private static Logger LOG = DSLogUtils.getLogger(DSAssetHelper.class);

    public static int getColor(String stringColor) {
        if (null != stringColor) {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws for text it
            // cannot parse; a null string gives 0, which is fully transparent.
            return Color.parseColor(stringColor);
        }
        return 0;
    }

    public static int getColor(int id) {
        Context context = DSContext.getApplicationContext();
        if (null != context) {
            return context.getResources().getColor(id);
        }
        return 0;
    }

    public static int getDimen(int id) {
        Context context = DSContext.getApplicationContext();
        if (null != context) {
            // getDimension returns pixels as a float for the current density; the cast drops the
            // fraction, so 10.7 becomes 10.
            return (int) context.getResources().getDimension(id);
        }
        return 0;
    }

    public static String getString(int id) {
        Context context = DSContext.getApplicationContext();
        if (null != context) {
            return context.getResources().getString(id);
        }
        return null;
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        Context context = DSContext.getApplicationContext();
        if (null != context) {
            return context.getResources().getString(id, formatArgs);
        }
        return null;
    }

    public static String getStringByResourceName(String resourceName) {
        String packageName = DSContext.getApplicationPackageName();
        // Looks up a string resource called resourceName in the application's package; for example
        // "welcome_title" returns that resource's text when such a resource exists.
        int resId = DSContext.getApplicationContext().getResources().getIdentifier(resourceName, "string", packageName);
        if (0 != resId) {
            return getString(resId);
        } else {
            // if there is no resource identifier with passed name just return string object
            return resourceName;
        }
    }

    public static Drawable getDrawable (int id) {
        Context context = DSContext.getApplicationContext();
        // An id of 0 is treated as no resource and yields null without a lookup.
        if (null != context && 0 != id) {
            return ContextCompat.getDrawable(context, id);
        }
        return null;
    }

    public static int getDrawableResIdFromName(String name) {
        int resId = 0;
        Context context = DSContext.getApplicationContext();
        if (null != context) {
            // getIdentifier returns 0 when no drawable has this name, so callers get 0 both for an
            // unknown name and for a missing context.
            resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return resId;
    }

    public static Drawable getResizedDrawable(int id, int width, int height) {
        Drawable resultDrawable = null;
        Context context = DSContext.getApplicationContext();
        if (null != context) {
            Bitmap originBitmap = BitmapFactory.decodeResource(context.getResources(), id);
            // The bitmap is stretched to exactly width by height, whatever its aspect ratio, and
            // false turns off bilinear filtering while scaling.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(originBitmap, width, height, false);
            resultDrawable = new BitmapDrawable(context.getResources(), resizedBitmap);
        }
        return resultDrawable;
    }

    public static void setDrawableAsBackgroundForView(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static Typeface getTypefaceForFontName(String fontName) {
        Typeface typeface = null;
        Context context = DSContext.getApplicationContext();
        // A null or empty name, or a missing context, returns null without touching the assets.
        if (null != context && null != fontName && !fontName.isEmpty()) {
            // Loads valvono/fonts/<name>.ttf from assets, e.g. "Regular" gives
            // valvono/fonts/Regular.ttf; createFromAsset throws if it is missing.
            typeface = Typeface.createFromAsset(context.getAssets(), "valvono/fonts/" + fontName + ".ttf");
        }
        return typeface;
    }

    public static void setFontAndColorForEditText(EditText editText, Font font, int color) {
        Typeface typeface = getTypefaceForFontName(font.getName());
        // The font's size is applied in density-independent pixels.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
        editText.setTextColor(color);
        editText.setTypeface(typeface);
    }

    public static void setTintColorForMenuItemIcon(MenuItem menuItem, int color) {
        Drawable icon = menuItem.getIcon();
        setTintColorForDrawable(icon, color);
    }

    public static void setTintColorForDrawable(Drawable drawable, int color) {
        if (null != drawable) {
            // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the given
            // color.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static Animation getAnimation(int animationId) {
        return AnimationUtils.loadAnimation(DSContext.getApplicationContext(), animationId);
    }

    public static String getExternAssetsDirectoryPath() {
        // Example: an SDK path of /sdk gives /sdk/assets, and the html and videos helpers below
        // append /html/ and /videos/, each with a trailing slash.
        return DSInstanceManager.getDsManager().getSdkPath() + "/assets";
    }

    public static String getExternAssetsHtmlDirectoryPath() {
        return getExternAssetsDirectoryPath() + "/html/";
    }

    public static String getExternAssetsVideosDirectoryPath() {
        return getExternAssetsDirectoryPath() + "/videos/";
    }


    /**
     * HELPER ------------------------------------------------------------------
     */

    public static CopyAssetsTo copyAssets(String source) {
        // Nothing is copied here; the copy happens only when to is called on the returned object.
        return new CopyAssetsTo(source);
    }

    public static class CopyAssetsTo {
        private String source;

        public CopyAssetsTo(String source) {
            this.source = source;
        }

        public void to(String destination) {
            // Walks the assets under source with a visitor that copies them into destination.
            LOG.debug("Copying assets from " + source + " to " + destination);
            new DSAssetsWalker(source).walk(new DSAssetsCopyVisitor(destination));
        }
    }
}
