/*
 * Supplies file bytes by path and the base directory that the sync driver passes to native code.
 */
package de.valvono.datasync;

public interface DSFileStore {

    byte[] read(String path);

    String getBaseDir();
}
