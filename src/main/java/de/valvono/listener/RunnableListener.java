package de.valvono.listener;

/**
 * The listener for a runnable call. The listener should start the actual processing.
 */
public interface RunnableListener
{
    /**
     * Start processing information.
     */
    void startRunInThread();
}
