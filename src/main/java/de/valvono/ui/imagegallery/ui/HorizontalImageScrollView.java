package de.valvono.ui.imagegallery.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import de.valvono.ui.imagegallery.listener.DidFinishLoadingListener;
import de.valvono.ui.imagegallery.service.ImageGalleryService;
import de.valvono.utils.DSConstants;
import de.valvono.utils.DSLogUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Custom {@link HorizontalScrollView} that shows the views created by an {@link Adapter} in a contained
 * {@link LinearLayout}. This view uses {@link View#onTouchEvent(android.view.MotionEvent)} to detect clicks on the
 * items.
 */
public class HorizontalImageScrollView extends HorizontalScrollView {

  private static final Logger LOG = DSLogUtils.getLogger(HorizontalImageScrollView.class);

  /**
   * {@link Adapter} to be used for item generation
   */
  private Adapter mAdapter;

  /**
   * Current used width of the items
   */
  private int mWidth;

  /**
   * Contains index of the last added items
   */
  private int mCurrentItem;

  /**
   * {@link android.widget.LinearLayout} to append children
   */
  private LinearLayout mLinearLayout;

  /**
   * {@link android.widget.AdapterView.OnItemClickListener} for a click on the view.
   */
  private AdapterView.OnItemClickListener mOnItemClickListener;

  /**
   * Listens when all views have been created
   */
  private DidFinishLoadingListener mDidFinishLoadingListener;

  /**
   * Stores start click event time
   */
  private long mStartClickEventTime = 0;

  /**
   * Start position of the touch event
   */
  private float mStartPosition = 0;

  /**
   * List of created view elements of this class
   */
  private List<View> mViewList;

  /**
   * Default constructor
   *
   * @param context {@link Context} to get resources from
   */
  public HorizontalImageScrollView(Context context) {
    super(context);
  }

  /**
   * Constructor with attribute support
   *
   * @param context {@link Context} to get resources from
   * @param attrs {@link AttributeSet} with attributes
   */
  public HorizontalImageScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Constructor with possibility for a default value
   *
   * @param context {@link Context} to get resources from
   * @param attrs {@link AttributeSet} with attributes
   * @param defStyle preset default style
   */
  public HorizontalImageScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Interprets the passed {@link MotionEvent}, which either starts or ends a click gesture.
   *
   * @param event {@link MotionEvent} from the user
   * @return {@code true} for a down event, a recognized item click or an event consumed by the scroll handling else
   * {@code false}
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    LOG.debug("HorizontalImageScrollView#onTouch");

    boolean handled = false;

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        LOG.debug("HorizontalImageScrollView#onTouch calculate start position");
        // Position and time of the press are kept so ACTION_UP can tell a tap from a scroll
        // gesture.
        mStartPosition = event.getX();
        mStartClickEventTime = System.currentTimeMillis();
        // Reports the press as a click to the view's own click handling; item selection only
        // happens on ACTION_UP.
        performClick();
        handled = true;
        break;
      case MotionEvent.ACTION_UP:
        LOG.debug("HorizontalImageScrollView#onTouch calculate item clicked position");

        if (mOnItemClickListener != null) {
          long currentTimeMillis = System.currentTimeMillis();
          // check absolute difference between down and up coordinate
          float xDifferenceDelta = Math.abs(event.getX() - mStartPosition);

          // A tap counts only if the finger lifts within 150 ms of the press and moved less than
          // 25 px horizontally; anything else is left unhandled.
          if (currentTimeMillis - mStartClickEventTime < 150 && xDifferenceDelta < 25 && !mViewList.isEmpty()) {
            int itemClicked = calculateItemClicked(event.getX());

            // The computed index is clamped to the range 0 to size - 1, so a tap past the last
            // created item selects the last one.
            if (itemClicked >= mViewList.size()) {
              itemClicked = mViewList.size() - 1;
            } else if (itemClicked < 0) {
              itemClicked = 0;
            }
            // The parent is passed as null, and the position is also used as the id.
            mOnItemClickListener.onItemClick(null, mViewList.get(itemClicked), itemClicked, itemClicked);
            handled = true;
            break;
          }
        }
        break;
    }

    return super.onTouchEvent(event) || handled;
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  /**
   * Cleans up the view
   */
  public void destroy() {
    mAdapter = null;
    mLinearLayout = null;
  }

  /**
   * Sets the prepared {@link Adapter}
   *
   * @param adapter {@link Adapter} to set
   */
  public void setAdapter(Adapter adapter) {
    mAdapter = adapter;
    doInitialise();
  }

  /**
   * Sets the listener for clicks on an item.
   *
   * @param onItemClickListener Listeners for this method
   */
  public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  /**
   * Sets the listener for the {@link DidFinishLoadingListener} listener to communicate with the preparation of the
   * views.
   *
   * @param listener Listeners for this method
   */
  public void setDidFinishLoadingListener(DidFinishLoadingListener listener) {
    mDidFinishLoadingListener = listener;
  }

  /**
   * Scrolls to a given element with the given index.
   *
   * @param index {@code int} index of the {@link View} which should be shown in the scroll view
   */
  public void scrollTo(int index) {
    LOG.debug("Scroll to element with index: " + index);
    float targetPosition = calculateItemPosition(index);
    // if the item is totally on the right side, the item cannot be put into the middle, but will be adjusted to
    // be at the very right side of the scroll view.
    final float scrollPosition;
    // When the target lies right of the current scroll, its left edge is placed (display width -
    // item width + 5) px from the left border. Example: width 200, index 10, display 1080 gives
    // 2000 - 885 = 1115.
    if (targetPosition > getScrollX()) {
      scrollPosition =
          targetPosition - (DSConstants.getDisplayWidth() - mWidth + 5);
    } else {
      scrollPosition = targetPosition;
    }

    // Posted so the scroll runs after the current UI message, for example after a pending layout.
    post(new Runnable() {
      @Override
      public void run() {
        smoothScrollTo((int) scrollPosition, 0);
      }
    });
  }

  /**
   * Highlights the {@link View} with the given index
   *
   * @param index {@code int} with the index to highlight
   */
  public void highlightItem(int index) {
    // Only views created so far can be highlighted; before the layout callback in doInitialise,
    // this is just the first one.
    if (mViewList == null || mViewList.size() <= index) {
      return;
    }

    for (View view : mViewList) {
      View imageGalleryHorizontalScrollViewCellBackground =
          view.findViewById(R.id.image_gallery_horizontalScrollView_cell_background);
      imageGalleryHorizontalScrollViewCellBackground.setSelected(false);
    }

    View viewToHighlight = mViewList.get(index);
    View imageGalleryHorizontalScrollViewCellBackground =
        viewToHighlight.findViewById(R.id.image_gallery_horizontalScrollView_cell_background);
    imageGalleryHorizontalScrollViewCellBackground.setSelected(true);
  }

  /**
   * Checks whether the supplied item is visible
   *
   * @param index {@code int} to check its visibility
   * @return {@code true} when the element is physically displayed else {@code false}
   */
  public boolean isVisible(int index) {
    float position = calculateItemPosition(index);
    // Only the item's left edge is tested against the range [scrollX, scrollX + display width];
    // the item's width is not considered.
    return getScrollX() + DSConstants.getDisplayWidth() >= position && getScrollX() <= position;
  }

  /**
   * Initialises the view
   */
  private void doInitialise() {
    // A color of 0 counts as "not configured", and the default background stays.
    if (ImageGalleryService.getInstance().getBackgroundColor() != 0) {
      setBackgroundColor(ImageGalleryService.getInstance().getBackgroundColor());
    }
    setHorizontalScrollBarEnabled(false);

    mViewList = new LinkedList<>();
    mLinearLayout = new LinearLayout(getContext());
    LinearLayout.LayoutParams lp =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    mLinearLayout.setLayoutParams(lp);
    addView(mLinearLayout);

    // With an empty adapter, no item views exist, mWidth stays 0 and the finish listener is never
    // called.
    if (mAdapter.isEmpty()) {
      return;
    }

    // Only the first view is created now, because its measured width is needed and is known only
    // after layout. All items are assumed to be this wide.
    final View firstView = mAdapter.getView(0, null, mLinearLayout);
    mLinearLayout.addView(firstView);
    mViewList.add(0, firstView);

    ViewTreeObserver vto = firstView.getViewTreeObserver();
    if (vto.isAlive()) {
      vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Removed first, so the layouts caused by adding the other children do not run this
          // block again.
          firstView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

          mWidth = firstView.getWidth();

          mCurrentItem = 0;
          // Creates items 1 to count - 1 in order. Example: a count of 4 adds items 1, 2 and 3.
          for (int i = 0; i < mAdapter.getCount();) {
            mCurrentItem++;
            i++;
            if (mAdapter.getCount() <= mCurrentItem) {
              break; // no more elements to display;
            }
            View view = mAdapter.getView(mCurrentItem, null, mLinearLayout);
            mLinearLayout.addView(view);
            mViewList.add(view);
          }

          // Called only after every item view exists.
          if (mDidFinishLoadingListener != null) {
            mDidFinishLoadingListener.didFinishLoading();
          }
        }
      });
    }
  }

  /**
   * Calculates the item's index which has been touched by the user (takes scroll position into consideration).
   *
   * @param position Clicked position to calculate
   * @return {@code int} with the met index
   */
  private int calculateItemClicked(float position) {
    LOG.info("Touch position: " + position);

    // Items are assumed to be equal in width and without gaps. Example: scrollX 350, x 100, width
    // 200 gives (450) / 200 = 2.
    return (int) ((getScrollX() + position) / mWidth);
  }

  /**
   * Returns the scrolled position of the supplied item
   *
   * @param index {@code int} with the item-index
   * @return {@code float} with the position of the item
   */
  private float calculateItemPosition(int index) {
    return mWidth * index;
  }
}
