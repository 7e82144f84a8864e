/*
 * Receives each path with wrapped content, usable until the enclosing read returns.
 */
package de.valvono.datasync;

public interface DSReadCurrentItemCallback {
    void callback(String filePath, DSHashedContent content);
}
