/*
 * Hosts a document's tabs in a view pager with a tab bar and titles the toolbar with the
 * document's creation date. Its state lives in a DocumentInfoViewModel scoped to the activity, and
 * every view creation puts a freshly initialised DocumentFragmentModel into it. Page changes show
 * or hide the floating action button of the first tab's DocumentInfoFragment and hide the soft
 * keyboard. Back and delete actions first update the document through the model and then notify
 * DSWorkflow.
 */
package de.valvono.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.valvono.DSConfigurationUtils;
import de.valvono.adapter.DocumentTabbarAdapter;
import de.valvono.app.DSBaseFragment;
import de.valvono.singleton.DSWorkflow;
import de.valvono.ui.components.DocumentFragmentViewPager;
import de.valvono.utils.DSAlertHelper;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSToolbarHelper;
import de.valvono.utils.DSUiUtils;
import de.valvono.viewmodel.DocumentInfoViewModel;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * main container for the document tab containing document info, messages
 * and other information related to the document.
 */

public class DocumentFragment extends DSBaseFragment
{
    private DocumentTabbarAdapter mTabbarAdapter;
    private DocumentFragmentViewPager mViewPager;
    private boolean mShouldShowFirstTab;
    private TabLayout mTabLayout;
    public boolean wasAddedToBackStack;
    private DocumentInfoViewModel mViewModel;


    @Override public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so other fragments of the same activity get this same view
        // model. requireNonNull throws if the fragment is not attached.
        mViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(DocumentInfoViewModel.class);
    }


    @Override public void onResume()
    {
        super.onResume();

        if (mShouldShowFirstTab)
        {
            showFirstTab();
        }
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.ds_fragment_document, container, false);

        // A new model is built and initialised on every view creation. This must happen before
        // setToolbarTitle, which reads the current document from it.
        mViewModel.documentFragmentModel = new DocumentFragmentModel();
        mViewModel.documentFragmentModel.init();

        mTabLayout = rootView.findViewById(R.id.document_tabs);
        mViewPager = rootView.findViewById(R.id.document_pager);
        // Causes the next onResume to jump to the first tab once.
        mShouldShowFirstTab = true;

        FragmentManager fm = getChildFragmentManager();
        mTabbarAdapter = new DocumentTabbarAdapter(fm);

        setToolbarTitle();
        initTabLayout();
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle();
        initTabLayout(view);
        initTabLayout();
    }


    public DocumentInfoViewModel getDocumentInfoViewModel()
    {
        return mViewModel;
    }


    protected void setToolbarTitle()
    {
        long documentCreationTimeStamp = mViewModel.documentFragmentModel.getCurrentDocument().getDateCreated();
        // The stored timestamp is taken as seconds and converted to milliseconds, so 86400 becomes
        // 86400000.
        Date documentCreationDate = new Date(documentCreationTimeStamp * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());

        // The localized headline is a format string that receives the date as dd.MM.yy.
        String fragmentTitle = String.format(DSAssetHelper.getString(R.string.document_headline_date), simpleDateFormat.format(documentCreationDate));
        DSToolbarHelper.getInstance().setCurrentToolbarTitle(fragmentTitle);
    }


    protected void initTabLayout(View view)
    {
        mTabLayout = view.findViewById(R.id.document_tabs);
        mViewPager = view.findViewById(R.id.document_pager);
        FragmentManager fm = getChildFragmentManager();
        mTabbarAdapter = new DocumentTabbarAdapter(fm);
    }


    protected void initTabLayout()
    {
        mViewPager.setAdapter(mTabbarAdapter);
        // Existing listeners are cleared first so that repeated calls don't stack duplicate page
        // listeners.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }


            @Override
            public void onPageSelected(int position)
            {
                switch (position)
                {
                    case 0:
                        // Both cases check that the adapter's first item is a DocumentInfoFragment
                        // before casting. The button reappears on tab 0 only while the document is
                        // not sent, and it is hidden on tab 1.
                        if (mTabbarAdapter.getItem(0) instanceof DocumentInfoFragment)
                        {
                            if (!mViewModel.documentFragmentModel.isDocumentSent())
                                ((DocumentInfoFragment) mTabbarAdapter.getItem(0)).showFloatingActionButton();
                        }
                        break;
                    case 1:
                        if (mTabbarAdapter.getItem(0) instanceof DocumentInfoFragment)
                            ((DocumentInfoFragment) mTabbarAdapter.getItem(0)).hideFloatingActionButton();
                        break;
                }
            }


            @Override
            public void onPageScrollStateChanged(int state)
            {
                // The keyboard is hidden only once scrolling has settled on page 0 or 1.
                if (state == ViewPager.SCROLL_STATE_IDLE && (mViewPager.getCurrentItem() == 0 || mViewPager.getCurrentItem() == 1))
                {
                    DSUiUtils.hideSoftKeyboard(DocumentFragment.this.getContext(), mViewPager.getWindowToken());
                }
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setSelectedTabIndicatorColor(DSConfigurationUtils.documentTabbarIndicatorColor());

        int tintColor = DSConfigurationUtils.navigationBarTitleTintColor();
        // Unselected tabs use the title tint at alpha 0x80, which is 128 of 255 or about half
        // opacity. The selected tab uses the full tint.
        mTabLayout.setTabTextColors(ColorUtils.setAlphaComponent(tintColor, 0x80), tintColor);
        mTabLayout.setBackgroundColor(DSConfigurationUtils.navigationBarBackgroundColor());
    }


    @Override public boolean isAllowedToGoBack()
    {
        // Back navigation is allowed only if the caller marked this fragment as added to the back
        // stack through setWasAddedToBackStack.
        return wasAddedToBackStack;
    }


    public void setWasAddedToBackStack(boolean wasAddedToBackStack)
    {
        this.wasAddedToBackStack = wasAddedToBackStack;
    }


    public void onBackPressed()
    {
        // Pending input is validated and the document saved before the workflow is told to leave.
        mViewModel.documentFragmentModel.saveDocument();
        DSWorkflow.getInstance().onSaveDocument();
    }


    public void onDeleteDocument()
    {
        showDeleteDocumentAlert();
    }


    private void showDeleteDocumentAlert()
    {
        String message = DSAssetHelper.getString(R.string.document_alert_single_delete_message);

        DSAlertHelper.showAlert(DSAssetHelper.getString(R.string.document_alert_delete_title),
                message, null, null,
                DSAssetHelper.getString(R.string.action_no), new DialogInterface.OnClickListener()
            {
                @Override public void onClick(DialogInterface dialog, int which)
                {

                }
            },
                DSAssetHelper.getString(R.string.action_yes), new DialogInterface.OnClickListener()
            {
                @Override public void onClick(DialogInterface dialog, int which)
                {
                    // The document is deleted through the model's provider first, then the
                    // workflow moves away from it.
                    mViewModel.documentFragmentModel.deleteDocument();
                    DSWorkflow.getInstance().deleteCurrentDocument();
                }
            });
    }


    private void showFirstTab()
    {
        if (mViewPager != null)
        {
            mViewPager.setCurrentItem(0);
        }
        // The flag is cleared even when there is no pager, so the jump happens at most once per
        // view creation.
        mShouldShowFirstTab = false;
    }


    protected DocumentFragmentModel getModel()
    {
        return mViewModel.documentFragmentModel;
    }


    @Override
    public boolean shouldShowMyDocumentsOnBackPressed()
    {
        return true;
    }
}
