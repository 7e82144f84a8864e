/*
 * Maps a name to a color string; the format is left to implementations.
 */
package de.valvono.color;

public interface ColorProviderInterface {
    String getColorForName(String name);
}
