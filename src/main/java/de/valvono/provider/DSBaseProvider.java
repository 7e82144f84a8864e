/*
 * Lifecycle hooks that a view forwards to its provider when it is loaded, shown and hidden.
 */
package de.valvono.provider;

public interface DSBaseProvider {

    public void viewLoaded();

    public void viewAppeared();

    public void viewDisappeared();

}
