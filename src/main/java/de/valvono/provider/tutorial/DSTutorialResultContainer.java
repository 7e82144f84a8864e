/*
 * Holds the base directory path and the HTML page names that getTutorialHtmlPages returns. The
 * getters hand back the stored values directly.
 */
package de.valvono.provider.tutorial;

public class DSTutorialResultContainer {
    private String mBasePathResult;
    private String[] mHtmlPages;

    public String getBasePathResult() {
        return mBasePathResult;
    }

    public void setBasePathResult(String basePathResult) {
        mBasePathResult = basePathResult;
    }

    public String[] getHtmlPages() {
        return mHtmlPages;
    }

    public void setHtmlPages(String[] htmlPages) {
        mHtmlPages = htmlPages;
    }
}
