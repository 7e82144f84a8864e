package de.valvono.domain;

/**
 * One group of a DSFieldConfiguration, read from the native side like DSField.
 */
public class DSFieldGroup {

    public native DSField[] getFields();
}
