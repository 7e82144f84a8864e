package de.valvono.domain;

/**
 * A document's field configuration, read from the native side like DSField.
 */
public class DSFieldConfiguration {

    public native DSFieldGroup[] getFieldGroups();
}
