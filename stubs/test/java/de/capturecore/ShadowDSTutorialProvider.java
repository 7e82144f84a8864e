// Stand-in for the capture SDK's native core: the tutorial natives. The stand-in has no tutorial
// pages.
package de.capturecore;

import de.valvono.provider.tutorial.DSTutorialProvider;
import de.valvono.provider.tutorial.DSTutorialResultContainer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DSTutorialProvider.class, isInAndroidSdk = false)
public class ShadowDSTutorialProvider {

    @Implementation
    protected DSTutorialResultContainer getTutorialHtmlPages(String languageCode, String htmlsPath) {
        DSTutorialResultContainer container = new DSTutorialResultContainer();
        container.setHtmlPages(new String[0]);
        container.setBasePathResult(htmlsPath);
        return container;
    }
}
