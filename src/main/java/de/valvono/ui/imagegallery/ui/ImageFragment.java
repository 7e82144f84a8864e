/*
 * Shows one full-size gallery image, chosen by the index set through setIndex, together with its
 * optional HTML description. onCreateView loads the image in one of two ways, picked by a shared
 * logic flag: from a URL list through the image loader, or from a provider list through a
 * background task. Tapping the image or its layout fades the activity's thumbnail layout, the
 * toolbar and the description out or back in over one second. Each tap also flips the shared
 * show-text flag and asks the neighbouring registered fragments to refresh their text. Because
 * that flag lives in a singleton, the toggle affects every page, not only this one.
 */
package de.valvono.ui.imagegallery.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.valvono.ui.components.MultiLineLabel;
import de.valvono.ui.imagegallery.adapter.ImageFragmentAdapter;
import de.valvono.ui.imagegallery.listener.ImageProviderListener;
import de.valvono.ui.imagegallery.service.ImageGalleryService;
import de.valvono.ui.imagegallery.singleton.ImageGalleryLogic;
import de.valvono.utils.DSLogUtils;
import de.valvono.utils.DSUiUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import org.slf4j.Logger;

/**
 * {@link Fragment} that displays a {@link GalleryImageView} within the {@link
 * de.valvono.ui.imagegallery.adapter.ImageFragmentAdapter}
 */
public class ImageFragment extends Fragment implements View.OnClickListener {
  private static Logger LOG = DSLogUtils.getLogger(ImageFragment.class);
  /**
   * Shared loader singleton, used only when the gallery works from image URLs.
   */
  protected ImageLoader mImageLoader = ImageLoader.getInstance();
  /**
   * Position of this page; it selects the matching entry in the URL, provider and description
   * lists. It stays 0 unless setIndex is called before onCreateView.
   */
  private int mIndex;
  private MultiLineLabel mTextView;
  private GalleryImageView mLargeImageView;
  private RelativeLayout mLayout;
  /**
   * Blocks onClick from starting a second fade while one is running. It is set in each listener's
   * onAnimationStart, cleared in onAnimationEnd, and reset whenever the view is recreated.
   */
  private boolean isAnimating;

  public void setIndex(int index) {
    mIndex = index;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    super.onCreateView(inflater, container, savedInstanceState);

    View rootView = inflater.inflate(R.layout.ds_image_gallery_image_fragment, container, false);
    isAnimating = false;
    /*
    Getting view components as displayed screen.
     */
    mLargeImageView = (GalleryImageView) rootView.findViewById(R.id.image_gallery_imageview);
    // Passes the configured large-image size to the view before any image is set.
    mLargeImageView.doInitialise(ImageGalleryService.getInstance().getLargeImageWidth(), ImageGalleryService.getInstance().getLargeImageHeight());

    // The layout params are replaced with MATCH_PARENT in both directions only when both
    // configured dimensions are non-zero.
    if (ImageGalleryService.getInstance().getLargeImageWidth() != 0 && ImageGalleryService.getInstance()
        .getLargeImageHeight() != 0) {
      LinearLayout.LayoutParams lp =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      mLargeImageView.setLayoutParams(lp);
    }

    mLargeImageView.setMatchParent();
    // In URL mode the index must be valid for the URL list; otherwise it must be valid for the
    // provider list.
    if (ImageGalleryLogic.getInstance().isUsesUrl()) {
      mImageLoader.displayImage(ImageGalleryService.getInstance().getImageUrlList().get(mIndex),
          mLargeImageView.getImageView());
    } else {
      new FetchImageTask(mLargeImageView).execute(ImageGalleryService.getInstance().getImageProviderList().get(mIndex));
    }
    mTextView = (MultiLineLabel) rootView.findViewById(R.id.image_gallery_imageFragment_textview);
    if (ImageGalleryService.getInstance().isAlignThumbnailBottom()) {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTextView.getLayoutParams();
      // The bottom margin equals the thumbnail height plus twice the margin dimension. For
      // example, a 100px thumbnail with an 8px margin gives 116px, which keeps the text clear of a
      // bottom-aligned thumbnail strip.
      layoutParams.setMargins(0, 0, 0, ImageGalleryService.getInstance().getThumbnailHeight() + getResources().getDimensionPixelOffset(R.dimen.image_gallery_large_image_margin) * 2);
      mTextView.setLayoutParams(layoutParams);
    }
    // Runs only after mTextView is assigned, because adjustTextView writes to it.
    adjustTextView();
    mLayout = (RelativeLayout) rootView.findViewById(R.id.image_gallery_imageFragment_layout);
    mLayout.setOnClickListener(this);

    mLargeImageView.setOnClickListener(this);
    return rootView;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Recycles the shown bitmap before the reference is dropped. After this, getLargeImageView
    // returns null.
    DSUiUtils.recycleImageViewBitmap(mLargeImageView.getImageView());
    mLargeImageView = null;
  }

  /**
   * Method that adjusts the text view according to the strings in the description list
   */
  public void adjustTextView() {
    // Text is shown only when the description list exists, the shared show-text flag is set and
    // the trimmed entry is non-empty. For example, "  " trims to "" and the label becomes GONE.
    if (ImageGalleryService.getInstance().getDescriptionList() != null) {
      String trimmed = ImageGalleryService.getInstance().getDescriptionList().get(mIndex).trim();

      mTextView.setHTMLText(trimmed);
      if (ImageGalleryLogic.getInstance().isShowText() && trimmed.length() > 0) {
        mTextView.setVisibility(View.VISIBLE);
      } else {
        mTextView.setVisibility(View.GONE);
      }
    } else {
      mTextView.setVisibility(View.GONE);
    }
  }

  @Override public void onClick(View v) {
    final String textForAnimation;
    // A missing list gives an empty string, so textForAnimation is never null and the description
    // is only animated when it has text.
    String description = ImageGalleryService.getInstance().getDescriptionList() != null ? ImageGalleryService.getInstance().getDescriptionList().get(mIndex) : null;
    if (description != null) {
      description = description.trim();
    } else {
      description = "";
    }
    textForAnimation = description;

    /*
    First case: Thumbnail displayed - Animation text hiding and thumbnail hiding
    */
    if (((GalleryActivity) getActivity()).getThumbnailLayout().getVisibility() == View.VISIBLE && !isAnimating) {
      // First branch, fade-out: one animation object is started on the text, the thumbnail layout
      // and the toolbar.
      AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
      alphaAnimation.setDuration(1000);
      alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {
          // Clears the shared flag and refreshes the pages at mIndex-1 and mIndex+1, so an
          // adjacent page already hides its text when swiped to. Pages not registered with the
          // adapter read the flag later through adjustTextView.
          ImageGalleryLogic.getInstance().setShowText(false);
          isAnimating = true;
          if (mIndex - 1 >= 0) {
            ImageFragment registeredFragment =
                (ImageFragment) ((ImageFragmentAdapter) ((GalleryActivity) getActivity()).getViewPager().getAdapter()).getRegisteredFragment(
                    mIndex - 1);
            if (registeredFragment != null) {
              registeredFragment.adjustTextView();
            }
          }
          // The upper bound check keeps the request within the image count. The lower check above
          // keeps it from going below position 0.
          if (mIndex + 1 < ImageGalleryService.getInstance().getImageCount()) {
            ImageFragment registeredFragment =
                (ImageFragment) ((ImageFragmentAdapter) ((GalleryActivity) getActivity()).getViewPager().getAdapter()).getRegisteredFragment(
                    mIndex + 1);
            if (registeredFragment != null) {
              registeredFragment.adjustTextView();
            }
          }
        }

        @Override public void onAnimationEnd(Animation animation) {
          // The label is hidden at the end only when it was actually faded, that is, when the
          // description was non-empty.
          if (ImageGalleryService.getInstance().getDescriptionList() != null && textForAnimation != null && textForAnimation.length() > 0) {
            mTextView.setVisibility(View.GONE);
          }
          // The fade can end after the fragment has left its activity, so the activity is checked
          // before the thumbnail layout is hidden.
          if (getActivity() != null) {
            ((GalleryActivity) getActivity()).getThumbnailLayout().setVisibility(View.GONE);
          }
          if (ImageGalleryService.getInstance().getToolbar() != null) {
            ImageGalleryService.getInstance().getToolbar().setVisibility(View.GONE);
          }
          isAnimating = false;
        }

        @Override public void onAnimationRepeat(Animation animation) {
        }
      });

      if (ImageGalleryService.getInstance().getDescriptionList() != null) {
        if (description != null && description.length() > 0) {
          mTextView.startAnimation(alphaAnimation);
        }
      }
      ((GalleryActivity) getActivity()).getThumbnailLayout().startAnimation(alphaAnimation);
      if (ImageGalleryService.getInstance().getToolbar() != null) {
        ImageGalleryService.getInstance().getToolbar().startAnimation(alphaAnimation);
      }
      /*
       Second case: Neither Thumbnail nor text displayed - Animation displaying thumbnail and text
       */
    } else if (((GalleryActivity) getActivity()).getThumbnailLayout().getVisibility() == View.GONE && !isAnimating) {
      ((GalleryActivity) getActivity()).getThumbnailLayout().setVisibility(View.VISIBLE);
      // Second branch, fade-in: the thumbnail layout and toolbar are made VISIBLE first, so the
      // fade from 0 to 1 can be seen.
      if (ImageGalleryService.getInstance().getToolbar() != null) ImageGalleryService.getInstance()
          .getToolbar()
          .setVisibility(View.VISIBLE);
      AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
      alphaAnimation.setDuration(1000);
      alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {
          // Sets the shared flag and refreshes the neighbours, mirroring the fade-out case.
          ImageGalleryLogic.getInstance().setShowText(true);
          isAnimating = true;
          if (mIndex - 1 >= 0) {
            ImageFragment registeredFragment =
                (ImageFragment) ((ImageFragmentAdapter) ((GalleryActivity) getActivity()).getViewPager().getAdapter()).getRegisteredFragment(
                    mIndex - 1);

            if (registeredFragment != null) {
              registeredFragment.adjustTextView();
            }
          }
          if (mIndex + 1 < ImageGalleryService.getInstance().getImageCount()) {
            ImageFragment registeredFragment =
                (ImageFragment) ((ImageFragmentAdapter) ((GalleryActivity) getActivity()).getViewPager().getAdapter()).getRegisteredFragment(
                    mIndex + 1);
            if (registeredFragment != null) {
              registeredFragment.adjustTextView();
            }
          }
        }

        @Override public void onAnimationEnd(Animation animation) {
          // At the end of the fade-in only the guard is cleared, because the views were already
          // made visible before it started.
          isAnimating = false;
        }

        @Override public void onAnimationRepeat(Animation animation) {
        }
      });
      if (ImageGalleryService.getInstance().getDescriptionList() != null) {
        if (description != null && description.length() > 0) {
          // The label becomes VISIBLE before its fade starts; its text was already set by
          // adjustTextView.
          mTextView.setVisibility(View.VISIBLE);
          mTextView.startAnimation(alphaAnimation);
        }
      }
      ((GalleryActivity) getActivity()).getThumbnailLayout().startAnimation(alphaAnimation);
      if (ImageGalleryService.getInstance().getToolbar() != null) {
        ImageGalleryService.getInstance().getToolbar().startAnimation(alphaAnimation);
      }
    }
  }

  public GalleryImageView getLargeImageView() {
    return mLargeImageView;
  }

  /**
   * {@link AsyncTask} that loads the fullscreen image from an
   * {@link de.valvono.ui.imagegallery.listener.ImageProviderListener} when no image URLs are used
   */
  private class FetchImageTask extends AsyncTask<ImageProviderListener, Void, Bitmap> {
    /**
     * The view that shows progress and then receives the fetched bitmap.
     */
    GalleryImageView mTaskGalleryImageView;

    public FetchImageTask(GalleryImageView galleryImageView) {
      mTaskGalleryImageView = galleryImageView;
    }

    @Override protected Bitmap doInBackground(ImageProviderListener... params) {
      Bitmap response = null;
      // With no provider passed, the task returns null. The provider is called on the worker
      // thread, and its bitmap reaches onPostExecute on the main thread.
      if (params != null && params.length > 0) {
        response = params[0].ImageGalleryGetFullscreenImage();
      }
      return response;
    }

    @Override protected void onPreExecute() {
      super.onPreExecute();
      // The progress indicator is shown on the main thread before the background fetch begins.
      mTaskGalleryImageView.showProgress();
    }

    @Override protected void onPostExecute(Bitmap result) {
      super.onPostExecute(result);
      // Also receives null when the provider returned no bitmap.
      mTaskGalleryImageView.hideProgressAndSetImage(result);
    }
  }
}
