package de.valvono.menu;

import android.graphics.drawable.Drawable;

import de.valvono.utils.DSAssetHelper;

/**
 * The main Menu Configuration.
 */
public class DSMenuConfiguration
{

    /**
     * Loading the menu items into a DSMenuItem array with native code.
     *
     * @return The configured menu items.
     */
    public static native DSMenuItem[] getMenuItems();

    /**
     * Provides the file name of the menu logo from native code.
     *
     * @return The file name of the menu logo.
     */
    public static native String logoFileName();

    /**
     * Getting the MenuLogo.
     *
     * @return Default Menu logo or a provided logo.
     */
    public static Drawable getMenuLogo()
    {

        String logoFileName = DSMenuConfiguration.logoFileName();
        // The bundled "logo" drawable is kept when native code gives no name or the name matches
        // no resource.
        Drawable menuLogo = DSAssetHelper.getDrawable(DSAssetHelper.getDrawableResIdFromName("logo"));
        if (logoFileName != null && !logoFileName.isEmpty())
        {

            // strip the file extension, if there is one
            int dotIndex = logoFileName.lastIndexOf(".");
            // Resource names carry no extension: "menu_logo.png" becomes "menu_logo". Only the
            // last dot is cut, so "a.b.png" becomes "a.b".
            String logoNoFileType = dotIndex >= 0 ? logoFileName.substring(0, dotIndex) : logoFileName;

            int id = DSAssetHelper.getDrawableResIdFromName(logoNoFileType);
            // An id of 0 means no drawable has that name, so the fallback stays.
            if (id != 0)
            {
                menuLogo = DSAssetHelper.getDrawable(id);
            }

        }
        return menuLogo;
    }
}
