/*
 * Receives the calls that set a screen's layout state, progress indicator, delete and send
 * buttons, cell clicks, title text and italic style; it is handed to DSDocumentStateProvider as
 * the native observer.
 */
package de.valvono.provider.documentstateprovider;

public interface DSDocumentStateProviderListener {

    void resolveErrorStatus();
    void layoutAsErrorState();
    void layoutAsMainState();
    void layoutAsSubState();

    void showProgressIndicator();
    void hideProgressIndicator();

    void enableDeleteButton();
    void disableDeleteButton();

    void enableSendButton();
    void disableSendButton();

    void enableCellClick();
    void disableCellClick();

    void showText(String title);

    void enableItalicTextStyle();
    void disableItalicTextStyle();
}
