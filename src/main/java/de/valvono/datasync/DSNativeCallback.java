/*
 * Receives each path with a raw native content handle during native enumeration.
 */
package de.valvono.datasync;

interface DSNativeCallback {
    void callback(String path, long hashedObject);
}
