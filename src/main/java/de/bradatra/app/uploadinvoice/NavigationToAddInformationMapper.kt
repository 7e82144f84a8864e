/*
 * Maps an add-information navigation action to its result. The action's additionalInformationItem
 * is passed through unchanged, with no validation or branching.
 */
package de.bradatra.app.uploadinvoice

internal object NavigationToAddInformationMapper
    : io.reactivex.functions.Function<DocumentAction.NavigateToAddInformation,
        DocumentResult.NavigateToAddInformation> {

    override fun apply(action: DocumentAction.NavigateToAddInformation):
            DocumentResult.NavigateToAddInformation {
        return DocumentResult.NavigateToAddInformation(action.additionalInformationItem)
    }
}
