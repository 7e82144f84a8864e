/*
 * Collects an optional listener and creates a DSContractsProviderImpl, running initWithBuilder on
 * it before returning it. withProviderDelegate returns the builder for chaining. If no listener is
 * set, the new provider reuses the listener of the provider initialized before it.
 */
package de.valvono.provider.contracts;

public class DSContractsProviderBuilder {

    private DSContractsProviderListener mListenerInterface = null;


    public DSContractsProviderBuilder() {

    }

    public DSContractsProvider createProvider() {
        final DSContractsProvider provider = new DSContractsProviderImpl();
        // Must run before the provider is returned, because it registers the instance as the
        // target of the static callbacks.
        provider.initWithBuilder(this);
        return provider;
    }


    public DSContractsProviderBuilder withProviderDelegate(final DSContractsProviderListener providerListener) {
        this.mListenerInterface = providerListener;
        return this;
    }


    protected DSContractsProviderListener getListenerInterface() {
        return mListenerInterface;
    }

}
