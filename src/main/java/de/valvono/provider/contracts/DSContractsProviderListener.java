/*
 * Callbacks reporting the start and outcome of a contract download, delivered on the main thread.
 */
package de.valvono.provider.contracts;

public interface DSContractsProviderListener {

    public void didStartDownloadingContracts();

    public void didFinishDownloadingContractsSuccessfully();

    public void didFinishDownloadingContractsWithError();

}
