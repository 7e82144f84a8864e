/*
 * Collects the listener, an optional current document id and a session flag for a new
 * DSDocumentProviderImpl. createProvider runs initWithBuilder before returning the provider. Each
 * with* method returns the builder, so the setters can be chained in any order before
 * createProvider.
 */
package de.valvono.provider.document;

public class DSDocumentProviderBuilder {

    private DSDocumentProviderListener mListenerInterface;
    /**
     * The default of 0, and any negative id, is ignored by the provider, which only opens a
     * document for ids above 0.
     */
    private int currentDocumentId = 0;
    /**
     * When true, the provider ignores currentDocumentId even if it is positive: id 5 with this
     * flag set opens nothing at build time.
     */
    private boolean useDocumentIdFromSession = false;

    public DSDocumentProviderBuilder() {

    }

    public DSDocumentProvider createProvider() {
        final DSDocumentProvider provider = new DSDocumentProviderImpl();
        provider.initWithBuilder(this);
        return provider;
    }


    public DSDocumentProviderBuilder withProviderDelegate(final DSDocumentProviderListener providerListener) {
        this.mListenerInterface = providerListener;
        return this;
    }

    public DSDocumentProviderBuilder withCurrentDocumentId(final int currentDocumentId){
        this.currentDocumentId = currentDocumentId;
        return this;
    }

    public DSDocumentProviderBuilder withUseDocumentIdFromSession(final boolean useDocumentIdFromSession){
        this.useDocumentIdFromSession = useDocumentIdFromSession;
        return this;
    }


    protected DSDocumentProviderListener getmListenerInterface() {
        return mListenerInterface;
    }

    protected int getCurrentDocumentId(){
        return this.currentDocumentId;
    }

    protected boolean isUseDocumentIdFromSession(){
        return this.useDocumentIdFromSession;
    }

}
