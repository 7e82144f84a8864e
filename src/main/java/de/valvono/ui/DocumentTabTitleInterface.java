/*
 * Lets a tab title be plain text or styled text with a badge.
 */
package de.valvono.ui;

public interface DocumentTabTitleInterface {

    CharSequence getTitle();
}
