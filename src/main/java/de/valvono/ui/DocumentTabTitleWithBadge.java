/*
 * Builds a tab title whose upper-cased text is followed by an icon.
 */
package de.valvono.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import de.valvono.DSContext;

import java.util.Locale;

public class DocumentTabTitleWithBadge implements DocumentTabTitleInterface {

    private int mBadgeDrawableResourceId;
    private String mTitle;

    public DocumentTabTitleWithBadge(String title, int badgeDrawableResourceId) {
        mTitle = title.toUpperCase(Locale.getDefault());
        mBadgeDrawableResourceId = badgeDrawableResourceId;
    }

    @Override
    public CharSequence getTitle() {
        // A drawable is loaded on every call and sized to its intrinsic bounds, since ImageSpan
        // draws within the bounds set on it.
        final Drawable badgeDrawable = ContextCompat.getDrawable(DSContext.getApplicationContext(), mBadgeDrawableResourceId);
        badgeDrawable.setBounds(0, 0, badgeDrawable.getIntrinsicWidth(), badgeDrawable.getIntrinsicHeight());
        SpannableString titleWithBadge = new SpannableString(mTitle + "     ");
        ImageSpan badgeSpan = new ImageSpan(badgeDrawable, ImageSpan.ALIGN_BOTTOM);
        // Five spaces are appended and the icon replaces the fourth one. For STATUS (6 characters)
        // the length is 11, so the span covers index 9 to 10, which leaves three spaces before the
        // icon and one after.
        int spanStart = titleWithBadge.length() - 2;
        int spanEnd = titleWithBadge.length() - 1;
        titleWithBadge.setSpan(badgeSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return titleWithBadge;
    }
}
