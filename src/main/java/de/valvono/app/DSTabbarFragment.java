package de.valvono.app;

import de.valvono.ui.DocumentTabTitleInterface;

/**
 * Base class for every tab which is shown in a tab bar layout.
 */
public abstract class DSTabbarFragment extends DSBaseFragment {

    /**
     * DocumentTabbarAdapter casts every page to this type to read its title.
     */
    public abstract DocumentTabTitleInterface getTabTitle();
}
