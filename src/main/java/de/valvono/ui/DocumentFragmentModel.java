/*
 * Works on the current document of the session, which it reads through a DSDocumentProvider, and
 * uploads it through a DSDocumentServerProvider. init must run before any other method, because
 * every method reads from the providers it creates. The remark, IBAN and depositor setters only
 * store pending values. validateAndSaveCurrentInput later writes them out and reports the outcome
 * as SaveResultFlags, and saveDocument runs that validation before it persists the document.
 */
package de.valvono.ui;

import de.valvono.domain.DSDocument;
import de.valvono.provider.document.DSDocumentProvider;
import de.valvono.provider.document.DSDocumentProviderBuilder;
import de.valvono.provider.document.server.DSDocumentServerProvider;
import de.valvono.provider.document.server.DSDocumentServerProviderBuilder;
import de.valvono.services.DSDocumentService;
import de.valvono.services.DSUserService;
import de.valvono.singleton.DSWorkflow;

import java.util.EnumSet;

/**
 * Model Class for the DocumentFragment.
 */

public class DocumentFragmentModel
{
    private String mDocumentRemark;
    private String mDocumentRemarkDispositor;
    private String mDocumentRemarkIban;
    private DSDocumentProvider mDocumentProvider;
    private DSDocumentServerProvider mDocumentServerProvider;

    public void init()
    {
        DSDocumentProviderBuilder documentProviderBuilder = new DSDocumentProviderBuilder();
        // The provider takes its document id from the session, so currentDocument reflects the
        // session's active document.
        documentProviderBuilder.withUseDocumentIdFromSession(true);
        mDocumentProvider = documentProviderBuilder.createProvider();
        DSDocumentServerProviderBuilder documentServerProviderBuilder = new DSDocumentServerProviderBuilder();
        mDocumentServerProvider = documentServerProviderBuilder.createProvider();
    }


    public void sendDocumentToCompany()
    {
        mDocumentServerProvider.doUploadDocumentWithUploadType(getCurrentDocument(), DSDocumentServerProvider.DocumentServerProviderUploadTypes.DOCUMENT_SERVER_PROVIDER_UPLOAD_TYPE_BACKEND);
        DSWorkflow.getInstance().onSendDocumentToCompany();
    }


    public DSDocumentProvider getDocumentProvider()
    {
        return mDocumentProvider;
    }


    /**
     * Read-only covers sent and error states. isDocumentSent instead counts any document that is
     * not editable as sent.
     */
    public boolean documentIsReadOnly()
    {
        return getCurrentDocument().isInSentState() || getCurrentDocument().isInErrorState();
    }


    public boolean isDocumentSent()
    {
        return getCurrentDocument().isInSentState() || !getCurrentDocument().isEditable();
    }


    public void addPageToDocument()
    {
        DSWorkflow.getInstance().onAddPage();
    }


    public DSDocument getCurrentDocument()
    {
        return mDocumentProvider.currentDocument();
    }


    public void setDocumentRemark(String remark)
    {
        // A null remark is stored as "", so it still overwrites the saved remark on the next
        // validation.
        if (remark == null) remark = "";
        mDocumentRemark = remark;
    }


    public void setDocumentRemarkDispositor(String depositor)
    {
        mDocumentRemarkDispositor = depositor;
    }


    public void setDocumentRemarkIban(String iban)
    {
        mDocumentRemarkIban = iban;
    }


    public void deleteIbanAndDispositor()
    {
        DSUserService.deleteAccountInformation();
        mDocumentRemarkIban = null;
        mDocumentRemarkDispositor = null;
    }


    public EnumSet<SaveResultFlags> validateAndSaveCurrentInput()
    {
        // The remark is written only if a setter has run; a remark that was never set is left
        // alone.
        if (mDocumentRemark != null)
        {
            DSDocumentService.setRemark1ForCurrentDocument(mDocumentRemark);
        }

        // The account branch runs only if either account value was set. If one of them is still
        // null, the result is FAILURE plus the flag for the missing field.
        if (mDocumentRemarkIban != null || mDocumentRemarkDispositor != null)
        {
            if (mDocumentRemarkIban == null) return EnumSet.of(SaveResultFlags.FAILURE, SaveResultFlags.IBAN_INVALID);
            if (mDocumentRemarkDispositor == null) return EnumSet.of(SaveResultFlags.FAILURE, SaveResultFlags.DEPOSITOR_INVALID);

            // Both fields empty, or an IBAN of exactly "DE" with an empty depositor, skip saving
            // and end in plain SUCCESS. For example, "DE" and "" skip it, while "DE12" and "" do
            // not.
            if (!(mDocumentRemarkIban.isEmpty() || mDocumentRemarkIban.equals("DE")) || !mDocumentRemarkDispositor.isEmpty())
            {
                // Values equal to those already on the document count as SUCCESS, with no save
                // call.
                if (mDocumentRemarkIban.equals(getCurrentDocument().getRemarkIban()) && mDocumentRemarkDispositor.equals(getCurrentDocument().getRemarkDepositor()))
                {
                    return EnumSet.of(SaveResultFlags.SUCCESS);
                }

                DSUserService.AccountInformationValidationResult result;
                result = DSUserService.saveAccountInformationWithSaveMode(DSUserService.AccountInformationSaveMode.AccountInformationSaveModeDocument, mDocumentRemarkIban, mDocumentRemarkDispositor);
                // Each validation result maps to its own flags; any other result ends in plain
                // FAILURE at the return below.
                switch (result)
                {
                    case AccountInformationSaveSuccess:
                        return EnumSet.of(SaveResultFlags.SUCCESS, SaveResultFlags.IBAN_UPDATED);

                    case AccountInformationSaveFailureInvalidIban:
                        return EnumSet.of(SaveResultFlags.FAILURE, SaveResultFlags.IBAN_INVALID);

                    case AccountInformationSaveFailureInvalidDepositor:
                        return EnumSet.of(SaveResultFlags.FAILURE, SaveResultFlags.DEPOSITOR_INVALID);

                    default:
                        EnumSet.of(SaveResultFlags.FAILURE);
                }

                return EnumSet.of(SaveResultFlags.FAILURE);
            }
        }
        return EnumSet.of(SaveResultFlags.SUCCESS);
    }


    public void deleteDocument()
    {
        mDocumentProvider.deleteDocument(getCurrentDocument());
    }


    public void saveDocument()
    {
        validateAndSaveCurrentInput();
        // The validation outcome is ignored here. The document is persisted only if it was not
        // sent successfully and is not in an error state.
        if (!getCurrentDocument().hasBeenSentSuccessfully() && !getCurrentDocument().isInErrorState())
        {
            mDocumentProvider.saveDocument(getCurrentDocument());
        }
    }


    public boolean hasContract()
    {
        // A contract id of -1 means the document has no contract.
        return (getCurrentDocument().getContractId() != -1);
    }


    public int numberOfPages()
    {
        return mDocumentProvider.currentDocument().getPagesCount();
    }


    /**
     * Applies the change to the current document, saves it, then sets the provider's current id to
     * that document's id.
     */
    private void modifyDocument(ValvonoDocumentModifier documentModifier)
    {
        DSDocumentProvider documentProvider = mDocumentProvider;

        DSDocument document = documentProvider.currentDocument();
        documentModifier.modify(document);

        documentProvider.saveDocument(document);
        documentProvider.setCurrentDocumentId(document.getId());
    }


    public enum SaveResultFlags
    {
        SUCCESS, FAILURE, IBAN_UPDATED, IBAN_INVALID, DEPOSITOR_INVALID
    }


    interface ValvonoDocumentModifier
    {
        void modify(DSDocument document);
    }
}
