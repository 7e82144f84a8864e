package de.valvono.listener;

/**
 * Special listener for viewpager interaction.
 */
public interface ViewPagerListener
{

    /**
     * Called, when the instance state has been restored.
     */
    void didRestoreInstanceState();
}
