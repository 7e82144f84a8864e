/*
 * A native-backed field with title, value and error text; mName is set only by the private
 * constructor.
 */
package de.valvono.domain;

public class DSField {

    private String mName;

    private DSField(String name) {
        mName = name;
    }

    public DSField() {

    }

    public native String getTitle();

    public native String getValue();

    public native void setValue(String value);

    public native String getErrorText();
}
