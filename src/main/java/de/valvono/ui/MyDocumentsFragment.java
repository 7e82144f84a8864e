package de.valvono.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import de.valvono.DSConfigurationUtils;
import de.valvono.DSContext;
import de.valvono.adapter.DocumentsAdapter;
import de.valvono.app.DSBaseFragment;
import de.valvono.domain.DSDocument;
import de.valvono.listener.RecyclerViewAdapterListener;
import de.valvono.listener.RecyclerViewButtonClickListener;
import de.valvono.provider.contracts.DSContractsProvider;
import de.valvono.provider.contracts.DSContractsProviderBuilder;
import de.valvono.provider.document.DSDocumentProvider;
import de.valvono.provider.document.DSDocumentProviderBuilder;
import de.valvono.provider.document.DSDocumentProviderImpl;
import de.valvono.provider.document.server.DSDocumentServerProvider;
import de.valvono.provider.document.server.DSDocumentServerProviderBuilder;
import de.valvono.provider.document.server.DSDocumentServerProviderDownloadListener;
import de.valvono.provider.document.server.DSDocumentServerProviderUploadListener;
import de.valvono.provider.tutorial.DSTutorialProvider;
import de.valvono.singleton.DSLogic;
import de.valvono.singleton.DSWorkflow;
import de.valvono.ui.components.DocumentRecyclerView;
import de.valvono.ui.webview.CustomWebViewUrlListener;
import de.valvono.ui.webview.WebViewPagerAdapter;
import de.valvono.utils.DSAlertHelper;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSSharedPreferencesUtil;
import de.valvono.utils.DSToolbarHelper;
import de.valvono.utils.DSUiUtils;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

public class MyDocumentsFragment extends DSBaseFragment
        implements RecyclerViewAdapterListener, RecyclerViewButtonClickListener,
        DSDocumentServerProviderDownloadListener, DSDocumentServerProviderUploadListener,
        CustomWebViewUrlListener {

    /**
     * setDistanceToTriggerSync takes pixels, so the pull needed is 300 px whatever the screen
     * density.
     */
    private static final int TRIGGER_DISTANCE_SYNC = 300;

    /**
     * This value is handed to AdaptiveGridLayoutManager both when the view is created and after a
     * configuration change.
     */
    private static final int CARD_MIN_WITH_IN_DIP = 360;

    /**
     * Together with IMAGE_RATIO_HEIGHT this gives the 3:4 thumbnail shape: a cell 400 high gets a
     * width of 300.
     */
    private static final int IMAGE_RATIO_WIDTH = 3;

    private static final int IMAGE_RATIO_HEIGHT = 4;

    private static final int UPDATE_DELAY_ON_ORIENTATION_CHANGE = 5;

    /**
     * This is the upper bound handed to DSUiUtils.getRatio for each thumbnail edge.
     */
    private static final int IMAGE_MAX_SIZE = 512;

    /**
     * The layout manager which will be used inside the recycler view.
     */
    private LinearLayoutManager mCardViewLayoutManager;

    /**
     * The fragments main view.
     */
    private View mFragmentView;

    /**
     * The refresh layout, which contains the documents recycler view.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The recycler view containing all document cards.
     */
    private DocumentRecyclerView mDocumentRecyclerView;

    /**
     * A layout container which contains the tutorial view.
     */
    private LinearLayout mTutorialHolder;

    /**
     * The view pager which contains the common tutorial.
     */
    private ViewPager mWebViewPager;

    /**
     * The adapter which provides the start tutorial pages.
     */
    private WebViewPagerAdapter mTutorialWebViewAdapter;

    /**
     * A counter which indicates how far the document cards are currently scrolled.
     */
    private int mCurrentScrollIndex;

    /**
     * The provider which manages uploading, downloading and refresh functionality.
     */
    private DSDocumentServerProvider mDocumentServerProvider;

    /**
     * The provider which manages the local documents.
     */
    private DSDocumentProvider mDocumentProvider;

    /**
     * The provider which decides whether the contract list is shown before scanning.
     */
    private DSContractsProvider mContractsProvider;

    /**
     * The recycler view adapter, provides the card views from the underlying datasource.
     */
    private DocumentsAdapter mDocumentsAdapter;

    /**
     * The position of the last selected item.
     */
    public int mLastSelectedItemPosition = 0;

    /**
     * A flag indicating if the view has not started before.
     */
    private boolean mIsFirstStart = true;

    /**
     * Sets up the providers and the documents adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupProviders must come first, because the adapter is built from both providers.
        // onCreateView later configures mDocumentProvider and relies on it already existing.
        setupProviders();
        createDocumentsAdapter();
        mDocumentProvider.viewLoaded();
        mDocumentServerProvider.viewLoaded();

        setHasOptionsMenu(true);
    }

    /**
     * reset layout and register various listeners.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();
        // This registers the upload listener that onPause unregisters, keeping the two paired on
        // every resume.
        updateProviders();
        // onPause drops the adapter, so it must be rebuilt here before updateLayout, which uses it
        // without a null check.
        createDocumentsAdapter();
        updateLayout();
    }

    /**
     * Initialize View elements and create option menu and recycler view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.ds_fragment_my_documents, container, false);
        getViewsById();

        configureFragment();
        configureSwipeRefreshLayout();
        configureDocumentRecyclerView();
        configureDocumentProvider();
        createTutorialsAdapter();
        updateTutorialVisibility();

        Context context = DSContext.getApplicationContext();
        // The layout manager is built after the views and is first attached in updateLayout during
        // onResume.
        mCardViewLayoutManager = new AdaptiveGridLayoutManager(context, CARD_MIN_WITH_IN_DIP);

        // This is cleared only after updateTutorialVisibility has run, so the start tutorial can
        // appear only on the first view creation of this fragment instance. Any later onCreateView
        // skips it.
        mIsFirstStart = false;

        return mFragmentView;
    }

    /**
     * This method checks if the tutorial is set to visible and returns.
     *
     * @return true if the start tutorial is currently visible
     */
    protected boolean isTutorialVisible() {

        // The holder stays null until onCreateView has run, and this then reports false.
        return mTutorialHolder != null && mTutorialHolder.getVisibility() == View.VISIBLE;
    }

    /**
     * Creates the teaser adapter which contains tutorial pages.
     */
    private void createTutorialsAdapter() {

        mTutorialWebViewAdapter = new DSTutorialProvider().getStartTutorialAdapter(this);
        mWebViewPager.setAdapter(mTutorialWebViewAdapter);
        // The pager keeps up to five pages on each side of the current one alive, so the tutorial
        // web views are not rebuilt while paging.
        mWebViewPager.setOffscreenPageLimit(5);

        CirclePageIndicator pageIndicator = (CirclePageIndicator) mFragmentView.findViewById(
                R.id.web_view_pager_indicator);
        pageIndicator.setViewPager(mWebViewPager);
        pageIndicator.setCentered(true);
        // Fill and stroke share the current-page color, so the active dot has no separate outline
        // color.
        pageIndicator.setRadius(13.0F);
        pageIndicator.setSnap(true);

        pageIndicator.setFillColor(DSConfigurationUtils.tutorialPageIndicatorCurrentPageColor());
        pageIndicator.setStrokeColor(DSConfigurationUtils.tutorialPageIndicatorCurrentPageColor());
        pageIndicator.setPageColor(DSConfigurationUtils.tutorialPageIndicatorInactivePageColor());

        View pageIndicatorContainer = mFragmentView.findViewById(R.id.page_indicator_container);
        pageIndicatorContainer.setBackgroundColor(Color.TRANSPARENT);

        // Only exactly one page hides the indicator; an empty adapter leaves it visible.
        if (mTutorialWebViewAdapter.getCount() == 1) {
            pageIndicatorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Handle internal url links.
     */
    @Override
    public boolean handleUrlLoading(String url) {

        // The tutorial is suppressed for good only when the hide URL also carries hideforever=1.
        // Without it, the tutorial is just closed below.
        if (url.startsWith("sc://tutorial-start-hide") && url.contains("?hideforever=1")) {
            DSSharedPreferencesUtil.showStartTutorialTimer.start();
            DSSharedPreferencesUtil.shouldShowStartTutorial.set(false);
        }
        if (url.startsWith("sc://tutorial-nextpage")
                && mTutorialWebViewAdapter != null
                && mWebViewPager != null) {
            mTutorialWebViewAdapter.showNextItem(mWebViewPager);
        }

        // Always hide tutorials when not next page pressed.
        if (!url.startsWith("sc://tutorial-nextpage")) {
            hideTutorial();
        }

        // We have handled this url, so return true.
        return true;
    }

    /**
     * Get all views which are needed in this fragment.
     */
    private void getViewsById() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) mFragmentView.findViewById(R.id.swipe_refresh);
        mDocumentRecyclerView = (DocumentRecyclerView) mFragmentView.findViewById(
                R.id.documents_recycler_view);
        mTutorialHolder = (LinearLayout) mFragmentView.findViewById(R.id.tutorial_holder);
        mWebViewPager = (ViewPager) mFragmentView.findViewById(R.id.web_view_pager);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Wait some ms before recreating the layout manager for the new configuration.
        Handler handler = new Handler(Looper.getMainLooper());
        // postDelayed takes milliseconds, so the rebuild runs 5 ms later on the main thread, where
        // the recycler view may be touched.
        handler.postDelayed(new Runnable() {
            public void run() {
                updateCardViewLayoutManager();
            }
        }, UPDATE_DELAY_ON_ORIENTATION_CHANGE);
    }

    /**
     * This function will be called when we click on the tile.
     */
    @Override
    public void didSelectItem(int position, RecyclerView.ViewHolder viewHolder) {
        // The position is recorded even when the document turns out not to be editable.
        mLastSelectedItemPosition = position;

        if (mDocumentsAdapter != null) {
            DSDocument selectedDocument = getDocumentAtPosition(position);
            // Documents that are not editable are ignored; only editable ones become current and
            // open.
            if (selectedDocument.isEditable()) {
                mDocumentProvider.setCurrentDocumentId(selectedDocument.getId());
                DSWorkflow.getInstance().onDocumentSelected();
            }
        }
    }

    /**
     * This function will be called when we click on the Placeholder Item (the item which lets you
     * start a new document).
     */
    @Override
    public void didSelectPlaceHolderItem() {
        // The new document must be current before the scan flow starts, so that the flow works on
        // it.
        createNewDocument();
        onNavigateToStartScan();
    }

    /**
     * This function will be called when the using taps the send button.
     */
    @Override
    public void didPressSendButton(int position, RecyclerView.ViewHolder viewHolder) {

        showSendDocumentDialog(position);
    }

    /**
     * This function will be called when the using taps the delete button.
     */
    @Override
    public void didPressDeleteButton(int position, RecyclerView.ViewHolder viewHolder) {
        // The document is resolved at tap time and handed to the dialog, so deletion targets this
        // object even if positions shift before the user confirms.
        DSDocument document = getDocumentAtPosition(position);
        showDeleteDocumentDialog(document);
    }

    /**
     * This method is called when the fragment loses its view.
     */
    @Override
    public void onPause() {
        super.onPause();

        // This pairs with viewAppeared and registerUploadListener in updateProviders.
        mDocumentProvider.viewDisappeared();
        mDocumentServerProvider.viewDisappeared();
        mDocumentServerProvider.unRegisterUploadListener(this);

        // The adapter is recreated in onResume.
        mDocumentsAdapter = null;
    }

    /**
     * This callbacks will be called when downloading/refreshing document status list was
     * successful.
     */
    @Override
    public void documentProviderDidFinishDownloadingDocumentStatusListSuccessfully() {
        endRefreshing();
    }

    /**
     * This callbacks will be called when downloading/refreshing document status list failed with
     * error.
     *
     * @param error {@link de.valvono.provider.document.server.DSDocumentServerProviderDownloadListener.DocumentProviderDownloadError}
     */
    @Override
    public void documentProviderDidFinishDownloadingDocumentStatusListWithError(
            DocumentProviderDownloadError error) {
        // Only the common and offline errors stop the spinner and refresh the list. Any other
        // download error leaves the refresh indicator running.
        if (error.equals(
                DocumentProviderDownloadError.DOCUMENT_PROVIDER_DOWNLOAD_ERROR_COMMON) ||
                error.equals(
                        DocumentProviderDownloadError.DOCUMENT_PROVIDER_DOWNLOAD_ERROR_OFFLINE)) {

            endRefreshing();
        }
    }

    /**
     * This callbacks will be called when upload will be started for document with 'documentId'
     *
     * @param documentId the id of uploading document
     */
    @Override
    public void documentProviderDidStartUploadDocument(int documentId) {

    }

    /**
     * This callbacks will be called when uploading page with 'pageId' for document with
     * 'documentId' was successful.
     *
     * @param documentId    the id of the document
     * @param pageId        the id of the successful uploaded page
     * @param numberOfPages the number of remaining pages for upload.
     * @param currentPage   the current page count which is already uploaded.
     */
    @Override
    public void documentProviderDidUploadPageWithId(int documentId,
                                                    int pageId,
                                                    int numberOfPages,
                                                    int currentPage) {

    }

    /**
     * This callbacks will be called when uploading document with 'documentId' was successful.
     *
     * @param documentId the id of the document which was uploaded successfully
     */
    @Override
    public void documentProviderDidUploadDocumentSuccessfully(int documentId) {
        onDocumentUploadSuccess(documentId);
    }

    /**
     * This callbacks will be called when uploading document with 'documentId' failed with error
     * 'error'.
     *
     * @param documentId the id of the document which failed to upload
     * @param error      reason for uploading document error
     */
    @Override
    public void documentProviderDidUploadDocumentWithIdAndError(int documentId,
                                                                DocumentProviderUploadError error) {
        // There is no default branch, so an upload error not listed here gets neither a log entry
        // nor a workflow call.
        switch (error) {
            case DOCUMENT_PROVIDER_UPLOAD_ERROR_COMMON:
                onDocumentUploadError(documentId);
                break;
            case DOCUMENT_PROVIDER_UPLOAD_ERROR_OFFLINE:
                onDocumentUploadErrorCauseOfflineConnection(documentId);
                break;
            case DOCUMENT_PROVIDER_UPLOAD_ERROR_CELLULAR:
                onDocumentUploadErrorCauseCellularConnection(documentId);
                break;
            case DOCUMENT_PROVIDER_UPLOAD_ERROR_CONFLICT:
                onDocumentUploadErrorConflict(documentId);
                break;
        }
    }

    /**
     * Configure the {@link DSDocumentProvider} that the images are being rendered with the
     * correct dimensions before setting the images to the views.
     */
    private void configureDocumentProvider() {
        // according to configuration, the card image has a 3:4 aspect ratio
        double imageHeight = DSAssetHelper.getDimen(R.dimen.document_cell_image_height);
        // This is evaluated left to right in double arithmetic, so 400 * 3 / 4 gives 300. Grouping
        // 3 / 4 first would be integer division and make the width 0.
        double imageWidth = imageHeight * IMAGE_RATIO_WIDTH / IMAGE_RATIO_HEIGHT;
        double ratio = DSUiUtils.getRatio(IMAGE_MAX_SIZE, imageHeight);

        double ratioWidth = DSUiUtils.getRatio(IMAGE_MAX_SIZE, imageWidth);
        // The smaller of the two ratios wins, so both edges respect IMAGE_MAX_SIZE.
        ratio = ratio < ratioWidth ? ratio : ratioWidth;

        // This only ever shrinks the size. A ratio of 1 or more keeps the cell size, and a ratio
        // of 0.5 turns 800 x 600 into 400 x 300.
        if (ratio < 1) {
            imageHeight = imageHeight * ratio;
            imageWidth = imageWidth * ratio;
        }

        // This runs from onCreateView, before onResume attaches the adapter, so thumbnails are
        // sized before any card is bound.
        mDocumentProvider.setThumbnailSize((float) imageWidth, (float) imageHeight);
    }


    /**
     * Tracks the scroll offset of the recycler view and disables pull-to-refresh while the list
     * is scrolled.
     */
    private void configureDocumentRecyclerView() {
        mDocumentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is a running sum of vertical deltas. For example, scrolling down 120 and
                // back up 120 returns it to 0 and enables pull-to-refresh again.
                mCurrentScrollIndex = mCurrentScrollIndex + dy;

                // Pull-to-refresh is allowed only while the sum is at or below zero, so it cannot
                // fire from mid-list.
                if (mCurrentScrollIndex > 0) {
                    mSwipeRefreshLayout.setEnabled(false);
                } else {
                    mSwipeRefreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    /**
     * With set distance to trigger sync, you can control how far down someone needs to pull to
     * trigger the sync process. A smaller number means it will take less pull to trigger the sync.
     * Unless you pull down 300px, the sync will not trigger.
     */
    private void configureSwipeRefreshLayout() {

        mSwipeRefreshLayout.setDistanceToTriggerSync(TRIGGER_DISTANCE_SYNC);
        mSwipeRefreshLayout.setColorSchemeColors(DSConfigurationUtils.mainColor());
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The local status is refreshed before the server fetch. The spinner is
                        // stopped later by endRefreshing from the download callbacks.
                        mDocumentProvider.refreshAndValidateDocumentsStatus();
                        mDocumentServerProvider.doFetchDocumentsStatusList();
                    }
                });
    }

    /**
     * ConfigureFragment the fragment for this inherit class.
     */
    private void configureFragment() {
        mFragmentView.setBackgroundColor(DSConfigurationUtils.commonViewBackgroundColor());

    }

    /**
     * Update the visibility a the tutorial.
     */
    private void updateTutorialVisibility() {
        // While the tutorial shows, the toolbar is hidden. hideTutorial is the only place here
        // that brings it back.
        if (shouldShowStartTutorial()) {
            DSLogic.getInstance().getCurrentActivity().hideToolbar();
            mTutorialHolder.setVisibility(View.VISIBLE);
            tutorialVisibilityChanged();
        } else {
            hideTutorial();
        }
    }

    /**
     * Will be called when the tutourial visibility changed.
     */
    protected void tutorialVisibilityChanged() {

    }

    /**
     * This method hides the tutorial.
     */
    private void hideTutorial() {
        // Show the previously hidden toolbar.
        DSLogic.getInstance().getCurrentActivity().showToolbar();
        // This also runs on first view creation whenever the tutorial is not needed, so the
        // toolbar is shown and fullscreen cleared in that case too.
        mTutorialHolder.setVisibility(View.GONE);
        DSLogic.getInstance().getCurrentActivity().getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        tutorialVisibilityChanged();
    }

    /**
     * Returns if the start tutorial should be shown.
     * If {@link DSSharedPreferencesUtil#shouldShowStartTutorialView()} is false,
     * the tutorial will not be shown.
     * If {@link DSConfigurationUtils#isStartTutorialEnabled()} is false,
     * the tutorial will not be shown.
     * If {@link DSSharedPreferencesUtil#shouldShowStartTutorial} is false,
     * the tutorial will not be shown.
     *
     * @return true if the start tutorial should be shown.
     */
    private boolean shouldShowStartTutorial() {

        // All four conditions must hold. mIsFirstStart is true only during the first onCreateView
        // of this instance.
        return DSConfigurationUtils.isStartTutorialEnabled()
                && DSSharedPreferencesUtil.shouldShowStartTutorial.get()
                && DSSharedPreferencesUtil.shouldShowStartTutorialView()
                && mIsFirstStart;
    }

    /**
     * Creates a new document.
     */
    private void createNewDocument() {
        // Any unfinished creation is cancelled first, so the new document is the only one being
        // created.
        mDocumentProvider.cancelCurrentDocumentCreation();

        DSDocument document = mDocumentProvider.createDocument();
        mDocumentProvider.setCurrentDocumentId(document.getId());
    }

    /**
     * This method is called to navigate to the start scanning workflow.
     */
    private void onNavigateToStartScan() {
        if (mContractsProvider.shouldNavigateToContractList()) {
            DSWorkflow.getInstance().showContracts();
        } else {
            DSWorkflow.getInstance().showLiveScan();
        }
    }

    /**
     * Creates the {@link DSDocumentServerProvider} with this fragment as download and upload
     * delegate, the {@link DSDocumentProvider} and the {@link DSContractsProvider}.
     */
    private void setupProviders() {
        DSDocumentServerProviderBuilder providerBuilder = new DSDocumentServerProviderBuilder();
        providerBuilder.withServerProviderDownloadDelegate(this);
        providerBuilder.withServerProviderUploadDelegate(this);

        mDocumentServerProvider = providerBuilder.createProvider();

        DSDocumentProviderBuilder documentBuilder = new DSDocumentProviderBuilder();
        mDocumentProvider = documentBuilder.createProvider();

        DSContractsProviderBuilder contractsProviderBuilder = new DSContractsProviderBuilder();
        mContractsProvider = contractsProviderBuilder.createProvider();
    }

    /**
     * Builds the DocumentAdapter which will provide the different card views.
     */
    private void createDocumentsAdapter() {
        // Each call builds a fresh adapter; the previous one, if any, is no longer referenced
        // here.
        mDocumentsAdapter = new DocumentsAdapter(mDocumentProvider);
        mDocumentsAdapter.setAdapterListener(this);
        mDocumentsAdapter.setCardViewButtonClickListener(this);
        mDocumentsAdapter.setDocumentUploadListenerService(mDocumentServerProvider);
    }

    /**
     * Register this fragment as upload listener and update document status list.
     */
    private void updateProviders() {
        mDocumentServerProvider.registerUploadListener(this);
        mDocumentServerProvider.viewAppeared();
        mDocumentProvider.viewAppeared();
        // Returning to this screen abandons any document creation still in progress.
        mDocumentProvider.cancelCurrentDocumentCreation();
        mDocumentProvider.refreshAndValidateDocumentsStatus();
    }

    /**
     * Set the toolbar title.
     */
    private void setupToolbar() {
        DSToolbarHelper.getInstance()
                .setCurrentToolbarTitle(DSAssetHelper.getString(R.string.title_my_documents));
    }

    /**
     * Set the layout manager to the card view and update recycler view.
     */
    private void updateLayout() {
        LinearLayoutManager layoutManager = mCardViewLayoutManager;
        if (layoutManager != null) {
            // These calls run in a fixed order on the current adapter: remove items, swap the
            // manager, add items, then attach the adapter.
            mDocumentsAdapter.notifyRemoveItems();
            mDocumentRecyclerView.setLayoutManager(layoutManager);
            mDocumentsAdapter.notifyAddItems();
            mDocumentRecyclerView.setAdapter(mDocumentsAdapter);
        } else {
            LOG.debug("layoutManager is null");
        }

        // This uses the same rule as the scroll listener: refresh is enabled only at a
        // non-positive offset.
        if (!isListInScrolledState()) {
            mSwipeRefreshLayout.setEnabled(true);
        }

        // The recycler keeps up to 20 off-screen item views before recycling them.
        mDocumentRecyclerView.setItemViewCacheSize(20);
    }

    /**
     * Checks if the document list is in scroll state.
     *
     * @return true if {@link MyDocumentsFragment#mCurrentScrollIndex} is greater than 0.
     */
    private boolean isListInScrolledState() {
        return mCurrentScrollIndex > 0;
    }

    /**
     * Recreates the card view layout manager, sets it on the recycler view and resets the scroll
     * index.
     */
    private void updateCardViewLayoutManager() {

        Context context = DSContext.getApplicationContext();
        mCardViewLayoutManager = new AdaptiveGridLayoutManager(context, CARD_MIN_WITH_IN_DIP);
        mDocumentRecyclerView.setLayoutManager(mCardViewLayoutManager);
        // The sum is restarted together with the new layout manager, because the old offset no
        // longer describes the new layout.
        mCurrentScrollIndex = 0;
    }

    /**
     * Will be called when the upload error occurs because the device is offline.
     *
     * @param documentIdentifier the internal document identifier.
     */
    private void onDocumentUploadErrorCauseOfflineConnection(int documentIdentifier) {
        LOG.error("could not upload document, because device is offline, document id = "
                + documentIdentifier);

        // This is guarded because onPause sets the adapter to null.
        if (mDocumentsAdapter != null) {
            mDocumentsAdapter.refreshDataset();
        }
        DSWorkflow.getInstance().onDocumentUploadErrorDeviceOffline();
    }

    /**
     * Will be called when the upload error occurs caused by cellular connection.
     *
     * @param documentIdentifier the internal document identifier.
     */
    private void onDocumentUploadErrorCauseCellularConnection(int documentIdentifier) {
        LOG.error("could not upload document, because cellular connection, document id = "
                + documentIdentifier);

        if (mDocumentsAdapter != null) {
            mDocumentsAdapter.refreshDataset();
        }
        DSWorkflow.getInstance().onDocumentUploadErrorCellular();
    }

    /**
     * Will be called when the upload error occurs caused by conflict.
     *
     * @param documentIdentifier the internal document identifier.
     */
    private void onDocumentUploadErrorConflict(int documentIdentifier) {
        LOG.error("could not upload document, because document was already submitted, document id = "
                + documentIdentifier);

        if (mDocumentsAdapter != null) {
            mDocumentsAdapter.refreshDataset();
        }
        DSWorkflow.getInstance().onDocumentUploadErrorConflict();
    }

    /**
     * Will be called when the upload error occurs.
     *
     * @param documentIdentifier the internal document identifier.
     */
    private void onDocumentUploadError(int documentIdentifier) {
        LOG.error("could not upload document, document id = " + documentIdentifier);

        if (mDocumentsAdapter != null) {
            mDocumentsAdapter.refreshDataset();
        }

        // A blocked upload takes precedence over a too-large one. Every other failure is reported
        // to the workflow as offline.
        if (DSDocumentProviderImpl.isDocumentUploadBlockedForDocument(documentIdentifier)) {
            DSWorkflow.getInstance().onDocumentUploadBlocked();
        } else if (DSDocumentProviderImpl.isDocumentUploadTooLargeForDocument(documentIdentifier)) {
            DSWorkflow.getInstance().onDocumentUploadTooLarge();
        } else {
            DSWorkflow.getInstance().onDocumentUploadErrorOffline();
        }
    }

    /**
     * Will be called when the upload was successful.
     *
     * @param documentIdentifier the internal document identifier.
     */
    private void onDocumentUploadSuccess(int documentIdentifier) {
        LOG.info("document upload was successful, document id = " + documentIdentifier);

        if (mDocumentsAdapter != null) {
            mDocumentsAdapter.refreshDataset();
        }

        // automatically request new status list from server.
        mDocumentServerProvider.doFetchDocumentsStatusList();
    }

    /**
     * Stops the pull-to-refresh animation.
     */
    private void endRefreshing() {
        // Callbacks may arrive before the view exists or after onPause, so both fields are
        // checked.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (mDocumentsAdapter != null) {
            mDocumentsAdapter.refreshDataset();
        }
    }

    /**
     * Show an alert dialog for confirming document send should start or be canceled.
     *
     * @param position The document mapped at that position should be sent
     */
    private void showSendDocumentDialog(final int position) {
        String title = DSAssetHelper.getString(R.string.document_alert_send_title);
        String message = DSAssetHelper.getString(R.string.document_page_alert_send_message_pages)
                + DSAssetHelper.getString(R.string.document_page_alert_send_message_category)
                + DSAssetHelper.getString(R.string.document_page_alert_send_message_remark);
        String cancel = DSAssetHelper.getString(R.string.common_cancel);
        String okay = DSAssetHelper.getString(R.string.action_send_document);
        final DSDocument document = getDocumentAtPosition(position);

        DialogInterface.OnClickListener dismiss = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };

        DialogInterface.OnClickListener okayListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen document is found again by id, since a refresh makes new objects.
                int currentPosition = 0;
                for (int i = 0; i < mDocumentsAdapter.getDocuments().size(); i++) {
                    if (mDocumentsAdapter.getDocuments().get(i).getId() == document.getId()) {
                        currentPosition = i + 1;
                    }
                }
                if (currentPosition == 0) {
                    return;
                }
                // Mark the visible cell of the document as disabled.
                final GridLayoutManager lManager = (GridLayoutManager) mDocumentRecyclerView.
                        getLayoutManager();

                // The cast above requires the recycler's layout manager to be a GridLayoutManager.
                // A null manager skips the tint but not the upload.
                if (lManager != null) {
                    final int first = lManager.findFirstVisibleItemPosition();
                    // Children are indexed from the first visible item, so position 7 with item 4
                    // first visible is child 3. An item scrolled off screen has no child,
                    // getChildAt returns null and only the tint is skipped.
                    View v = mDocumentRecyclerView.getChildAt(currentPosition - first);

                    if (v != null) {
                        v.setBackgroundColor(DSAssetHelper.getColor(R.color.disabled_cell_color));
                    }
                }
                // The upload runs whether or not the cell could be tinted.
                uploadDocument(currentPosition);
            }
        };

        DSAlertHelper.showAlert(title, message, null, null, cancel, dismiss, okay, okayListener);
    }

    /**
     * Show an alert dialog for confirming document deletion or cancel it.
     */
    private void showDeleteDocumentDialog(final DSDocument document) {
        String title = DSAssetHelper.getString(R.string.document_alert_delete_title);
        String message = DSAssetHelper.getString(R.string.document_alert_single_delete_message);
        String cancel = DSAssetHelper.getString(R.string.action_cancel);
        String okay = DSAssetHelper.getString(R.string.action_ok);

        DialogInterface.OnClickListener cancelButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mDocumentsAdapter != null) {
                    mDocumentsAdapter.refreshDataset();
                }
            }
        };

        DialogInterface.OnClickListener deleteButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDocumentProvider.deleteDocument(document);

                if (mDocumentsAdapter != null) {
                    mDocumentsAdapter.refreshDataset();

                    // If the list is empty, reset the adapter.
                    if (mDocumentProvider.documentList().length == 0) {
                        // When the last document is deleted, the adapter is set again and the
                        // options menu is rebuilt for the empty list.
                        mDocumentRecyclerView.setAdapter(mDocumentsAdapter);
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.invalidateOptionsMenu();
                        }
                    }
                }
            }
        };

        DSAlertHelper.showAlert(title, message, null, null, cancel, cancelButtonListener, okay,
                deleteButtonListener);
    }

    /**
     * Upload the document at the specified index.
     *
     * @param position the list index of the document which needs to be uploaded
     */
    private void uploadDocument(final int position) {

        // The document is looked up by position when the user confirms, not when the dialog was
        // opened.
        mDocumentServerProvider.doUploadDocumentWithUploadType(
                getDocumentAtPosition(position),
                DSDocumentServerProvider
                        .DocumentServerProviderUploadTypes
                        .DOCUMENT_SERVER_PROVIDER_UPLOAD_TYPE_BACKEND);

        mDocumentsAdapter.notifyDataSetChanged();
    }

    /**
     * This method returns the document at the index position.
     *
     * @param position the index position in the document list
     * @return the DSDocument object at the index position
     */
    protected DSDocument getDocumentAtPosition(final int position) {
        // Adapter positions are one ahead of the document list: position 1 maps to index 0, the
        // first document. Position 0 has no document behind it here, so callers must pass 1 or
        // more.
        return mDocumentsAdapter.getDocuments().get(position - 1);
    }

    /**
     * @return false. The back button will not be handled.
     */
    @Override
    public boolean isAllowedToGoBack() {
        return false;
    }

    /**
     * @return true.
     */
    @Override
    public boolean shouldCloseApplicationOnBackPressed() {
        return true;
    }
}
