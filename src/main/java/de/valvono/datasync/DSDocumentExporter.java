/*
 * Exposes a native listing of global identifiers as a string array.
 */
package de.valvono.datasync;

public class DSDocumentExporter {

    public DSDocumentExporter() {
    }

    public native String[] listGlobalIds();
}
