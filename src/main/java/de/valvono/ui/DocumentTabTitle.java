/*
 * Tab title holding plain text, upper-cased once with the device's default locale.
 */
package de.valvono.ui;

import java.util.Locale;

public class DocumentTabTitle implements DocumentTabTitleInterface {

    private String mTitle;

    public DocumentTabTitle(String title) {
        mTitle = title.toUpperCase(Locale.getDefault());
    }

    @Override
    public CharSequence getTitle() {
        return mTitle;
    }
}
