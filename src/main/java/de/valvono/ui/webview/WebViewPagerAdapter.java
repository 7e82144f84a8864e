/*
 * A pager adapter with one page per HTML string. For each page it inflates the web view layout,
 * configures its CustomWebView, loads the string against the shared base path and attaches the
 * shared URL listener. Page views double as the pager's key objects. showNextItem advances the
 * pager unless it is already on the last page.
 */
package de.valvono.ui.webview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.ArrayList;

public class WebViewPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final ArrayList<String> mHtmlStrings;
    private final String mBasePath;
    /**
     * Holds only the web view of the most recently instantiated page, because each instantiateItem
     * overwrites it.
     */
    private CustomWebView mWebView;
    private CustomWebViewUrlListener mCustomWebViewUrlListener;

    public WebViewPagerAdapter(Context context,
                               ArrayList<String> htmlStrings,
                               String basePath,
                               CustomWebViewUrlListener customWebViewUrlListener) {
        mContext = context;
        mHtmlStrings = htmlStrings;
        mBasePath = basePath;
        mCustomWebViewUrlListener = customWebViewUrlListener;
    }

    @Override
    public int getCount() {
        return mHtmlStrings.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so comparing the view with the
        // key is enough.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout view = (LinearLayout)layoutInflater.inflate(R.layout.fragment_web_view, container, false);
        mWebView = (CustomWebView)view.findViewById(R.id.webView);
        mWebView.onCreateView();
        // onCreateView runs first, so JavaScript and the other settings are in place before the
        // markup loads.
        mWebView.setUpWebViewWithHtmlString(mHtmlStrings.get(position), mBasePath);
        mWebView.setCustomWebViewUrlListener(mCustomWebViewUrlListener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        container.removeView((LinearLayout)o);
    }

    public void showNextItem(ViewPager viewPager) {
        // Example: with 3 pages, current page 1 moves to 2, while current page 2 stays put because
        // 3 is not below 3.
        if((viewPager.getCurrentItem() + 1) < getCount()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }
}
