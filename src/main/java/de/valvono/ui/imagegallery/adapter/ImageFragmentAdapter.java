package de.valvono.ui.imagegallery.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import de.valvono.ui.imagegallery.service.ImageGalleryService;
import de.valvono.ui.imagegallery.ui.ImageFragment;

/**
 * Pager adapter that keeps live fragments by position so getRegisteredFragment can reach them.
 */
public class ImageFragmentAdapter extends FragmentStatePagerAdapter {

    private SparseArray<Fragment> mRegisteredFragments = new SparseArray<Fragment>();

    public ImageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    // Returns the fragment for the position (creates a new one if required)
    @Override
    public Fragment getItem(int position) {
        ImageFragment imageFragment;
        if (mRegisteredFragments.get(position) == null) {
            imageFragment = new ImageFragment();
            imageFragment.setIndex(position);
            mRegisteredFragments.put(position, imageFragment);
        } else {
            imageFragment = (ImageFragment) mRegisteredFragments.get(position);
        }
        return imageFragment;
    }

    // Returns the number of fragments
    @Override
    public int getCount() {
        return ImageGalleryService.getInstance().getImageCount();
    }

    // Register the live fragment, including ones restored from saved state
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    // Remove destroyed fragment from the fragments array
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the base class destroys it, so lookups return null for pages that are
        // gone.
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    // Get the reference to the fragment of a given position
    public Fragment getRegisteredFragment(int position) {
        return mRegisteredFragments.get(position);
    }

    // Destroy the fragment holder
    public void destroy() {
        // After this the map is null, so any later getItem, destroyItem or getRegisteredFragment
        // call throws NullPointerException.
        mRegisteredFragments.clear();
        mRegisteredFragments = null;
        System.gc();
    }
}
