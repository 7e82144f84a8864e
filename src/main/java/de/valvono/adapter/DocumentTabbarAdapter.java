/*
 * Supplies the pages of a document tab bar and builds the page list lazily, on the first getItem
 * or getCount call. The info page always comes first. A status page follows only when server
 * communication is enabled, and a messages page only when isFeedbackChannelEnabled returns true.
 * Titles come from each page's getTabTitle, so the title list is built after the page list and in
 * the same order.
 */
package de.valvono.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.valvono.DSConfigurationUtils;
import de.valvono.app.DSTabbarFragment;
import de.valvono.ui.DocumentInfoFragment;
import de.valvono.ui.DocumentMessagesFragment;
import de.valvono.ui.DocumentStatusFragment;
import de.valvono.ui.DocumentTabTitleInterface;

import java.util.ArrayList;

public class DocumentTabbarAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragmentMapping;
    private ArrayList<DocumentTabTitleInterface> mTitleMapping;

    public DocumentTabbarAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragmentMapping == null) {
            initFragmentMapping();
        }
        return mFragmentMapping.get(position);
    }

    @Override
    public int getCount() {
        if (mFragmentMapping == null) {
            initFragmentMapping();
        }
        return mFragmentMapping.size();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitleMapping == null) {
            initTitleMapping();
        }
        return mTitleMapping.get(position).getTitle();
    }

    /**
     * With server communication enabled, the list is [info, status] and getCount returns 2; with
     * it disabled, the list is just [info]. The titles are rebuilt here so they always match the
     * new page list.
     */
    private void initFragmentMapping() {
        mFragmentMapping = new ArrayList<>();

        // info page
        mFragmentMapping.add(new DocumentInfoFragment());

        // document status page
        if (DSConfigurationUtils.isServerCommunicationEnabled()) {
            mFragmentMapping.add(new DocumentStatusFragment());
        }

        // document feedback page
        if (isFeedbackChannelEnabled()) {
            mFragmentMapping.add(new DocumentMessagesFragment());
        }

        initTitleMapping();
    }

    /**
     * Needs mFragmentMapping to be built first, because it walks that list. Every page must extend
     * DSTabbarFragment, or the cast throws ClassCastException.
     */
    private void initTitleMapping() {
        mTitleMapping = new ArrayList<>();

        for (Fragment fragment : mFragmentMapping) {
            DSTabbarFragment tabbarFragment = (DSTabbarFragment) fragment;
            mTitleMapping.add(tabbarFragment.getTabTitle());
        }
    }

    private boolean isFeedbackChannelEnabled() {
        return false;
    }
}
