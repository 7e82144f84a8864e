package de.valvono.ui.components;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

/**
 * Label whose text wraps and can be given as HTML.
 */
public class MultiLineLabel extends Label {

    public MultiLineLabel(Context context) {
        super(context);
        setupLabel();
    }

    public MultiLineLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLabel();
    }

    public MultiLineLabel(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLabel();
    }

    /**
     * set up the label
     */
    @Override
    protected void setupLabel() {
        // super turns single-line on, so it must run before single-line is turned off here.
        super.setupLabel();
        //override because it should wrap content to multi lines
        setSingleLine(false);
    }

    /**
     * set html text
     *
     * @param text - the html formatted text
     */
    @SuppressWarnings("deprecation")
    public void setHTMLText(String text) {
        // Null clears the label instead of reaching fromHtml.
        if(text == null) {
            text = "";
        }
        setText(Html.fromHtml(text));
    }
}
