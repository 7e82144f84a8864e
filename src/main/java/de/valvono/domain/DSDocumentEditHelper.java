/*
 * Holds three independent boolean flags for button visibility, all false until set. There is no
 * logic linking them to each other or to any document.
 */
package de.valvono.domain;

public class DSDocumentEditHelper {
    /**
     * Not checked against the other two flags; the setters store values exactly as given.
     */
    private boolean buttonsVisible;
    private boolean showInfoButtons;
    private boolean showEditButtons;

    public boolean isButtonsVisible() {
        return buttonsVisible;
    }

    public void setButtonsVisible(boolean buttonsVisible) {
        this.buttonsVisible = buttonsVisible;
    }

    public boolean isShowInfoButtons() {
        return showInfoButtons;
    }

    public void setShowInfoButtons(boolean showInfoButtons) {
        this.showInfoButtons = showInfoButtons;
    }

    public boolean isShowEditButtons() {
        return showEditButtons;
    }

    public void setShowEditButtons(boolean showEditButtons) {
        this.showEditButtons = showEditButtons;
    }
}
