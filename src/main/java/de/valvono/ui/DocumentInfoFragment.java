/*
 * Shows and edits one document's details on one tab of a tabbed document screen: category, remark,
 * IBAN and receiver fields, configurable dynamic field groups and a grid of page thumbnails that
 * can be reordered by dragging. The activity-scoped view model holds documentFragmentModel, which
 * the setup steps read and each text listener writes back to. onCreateView builds everything in a
 * fixed order and then reports entering the screen to a DSDocumentStateProvider, passing this
 * fragment as the listener for the button callbacks. Input is validated and saved through
 * validateAndSaveDirectFields on confirm, home, send, resume and destroy. The action mode methods
 * switch between a selection look and the standard look.
 */
package de.valvono.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.valvono.DSConfigurationUtils;
import de.valvono.actionhandler.DSActionManager;
import de.valvono.actionhandler.DSActionState;
import de.valvono.actionhandler.DSChangeCategoryActionHandler;
import de.valvono.adapter.DocumentPageAdapter;
import de.valvono.app.DSTabbarFragment;
import de.valvono.domain.DSDocument;
import de.valvono.provider.documentstateprovider.DSDocumentStateProvider;
import de.valvono.provider.documentstateprovider.DSDocumentStateProviderListener;
import de.valvono.recyclerview.SimpleItemTouchHelperCallback;
import de.valvono.singleton.DSLogic;
import de.valvono.ui.components.DSTextInputEditText;
import de.valvono.ui.components.DocumentFragmentViewPager;
import de.valvono.ui.components.DocumentPagesRecyclerView;
import de.valvono.utils.DSAlertHelper;
import de.valvono.utils.DSAssetHelper;
import de.valvono.utils.DSIbanFormatter;
import de.valvono.utils.DSToolbarHelper;
import de.valvono.utils.DSUiUtils;
import de.valvono.viewmodel.DocumentInfoViewModel;
import de.teltanix.projects.customer.insiders.smartcapture.sdk.R;

import java.util.EnumSet;
import java.util.Objects;

/**
 * Acts as the state provider's listener: the send and delete callbacks toggle the floating button
 * and the delete menu item, and most other callbacks are deliberately empty because this tab has
 * no cell or progress states of its own.
 */
public class DocumentInfoFragment extends DSTabbarFragment implements DSDocumentStateProviderListener {

	/**ActionBar colors and color related things*/
	private int mActionBarColor;
	/**
	 * Colors are loaded once by setupColorsForNavigationBar in onCreateView. The action mode and
	 * standard theme methods animate between these pairs in opposite directions.
	 */
	private int mActionBarIconColor;
	private int mActionBarTitleColor;
	private int mBackgroundColor;
	private int mTabBarIndicatorColor;
	private int mMainColor;


	/**
	 * Card which represents an empty page cell.
	 */
	private AddPageCard mAddPageCard;

	/**
	 * Views
	 */
	private Menu mMenu;
	/**
	 * Input fields bound in findViewsById; their text listeners push each change into
	 * documentFragmentModel.
	 */
	private DSTextInputEditText mEditTextRemark;
	private TextInputLayout mEditTextRemarkLayout;
	private TextInputEditText mTextViewCategory;
	private TextInputLayout mLayoutCategory;
	private DSTextInputEditText mEditTextIban;
	private LinearLayout mIbanArea;
	private DSTextInputEditText mEditTextReceiver;
	private TextView mTextViewHeaderPages;
	private DocumentPagesRecyclerView mRecyclerView;
	private FloatingActionButton mSendButton;
	private LinearLayout mFieldGroupHolder;

	/**
	 * Tabs and pager belong to the activity layout rather than this fragment's view, so they are
	 * looked up through the current activity.
	 */
	private TabLayout mTabLayout;
	private DocumentFragmentViewPager mViewPager;
	private MenuItem mMenuItemDelete;

	/**
	 * Created in onCreateView and wrapped by mItemTouchHelperCallback, so the adapter must exist
	 * before setupItemTouchHelper runs.
	 */
	private DocumentPageAdapter mDocumentPageAdapter;
	private DocumentInfoViewModel mViewModel;
	/**
	 * Only built when a document model exists at view creation.
	 */
	private DynamicFieldsArea mDynamicFieldsArea;
	private SimpleItemTouchHelperCallback mItemTouchHelperCallback;

	/**
	 * Passed to AdaptiveGridLayoutManager in setupLayoutManager as its minimum item width.
	 */
	private static final int IMAGE_MIN_WITH_IN_DIP = 150;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scoped to the activity, so every fragment fetching DocumentInfoViewModel through the
		// same activity shares this instance; requireNonNull throws if the fragment is not
		// attached yet.
		mViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(DocumentInfoViewModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.ds_fragment_document_info, container, false);
		view.setBackgroundColor(DSConfigurationUtils.commonViewBackgroundColor());

		setupColorsForNavigationBar();
		// Must come before createDynamicFields, which inflates into mFieldGroupHolder, and before
		// any step that touches the bound views.
		findViewsById(view);
		mAddPageCard = new AddPageCard(getContext());

		createDynamicFields(inflater);

		mDocumentPageAdapter = new DocumentPageAdapter(this);

		mRecyclerView.setAdapter(mDocumentPageAdapter);
		// Disabled so the page grid scrolls together with its surrounding layout instead of on its
		// own.
		mRecyclerView.setNestedScrollingEnabled(false);
		((SimpleItemAnimator) mRecyclerView.getItemAnimator())
				.setSupportsChangeAnimations(false);

		// Selected and unselected tabs get the same main color.
		mTabLayout.setTabTextColors(mMainColor, mMainColor);
		// From and to colors are equal, so this only sets the initial indicator color.
		setTabBarIndicatorColorAnimation(mTabBarIndicatorColor, mTabBarIndicatorColor);

		// Needs mDocumentPageAdapter, which is created just above.
		setupItemTouchHelper();

		setupLayoutManager();
		configureOptionsMenu(view);
		// Runs after the adapter and layout manager exist; it reads and writes the bound views and
		// the model.
		setupLayout();
		setFocusOnAddPageCard();


		DSDocument currentDocument = mViewModel.documentFragmentModel.getCurrentDocument();
		// The provider gets the current document's history and this fragment as listener, so it
		// can call the enable and disable methods below.
		new DSDocumentStateProvider(currentDocument.getCurrentDocumentHistory(), this).enteredScreen();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Drag may have been disabled by action mode or the document may have become read-only
		// while paused, so it is recomputed from the model.
		recalculateDragEnabling();
		// Each validateAndSaveDirectFields call also saves; here it is used to refresh the field
		// errors.
		recalculateErrorTexts();

		// If validation fails while the IBAN field is hidden, the area is shown so its error is
		// visible.
		if (shouldShowIbanFields()) {
			showIbanArea();
		}
		setupCategoryArea();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Saves on leaving unless the document is read-only; a failed save only produces a toast
		// when an IBAN was typed.
		if (mViewModel.documentFragmentModel != null && !mViewModel.documentFragmentModel.documentIsReadOnly()
				&& !validateAndSaveDirectFields()) {
			showIbanNotValidToast();
		}

	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.ds_document_menu, menu);
		mMenu = menu;
		// Both helpers read mMenu, so it must be assigned first.
		setupDeleteButton();
		setupConfirmButton();
	}


	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int itemId = item.getItemId();

		if (itemId == R.id.navbar_document_delete) {
			((DocumentFragment)getParentFragment()).onDeleteDocument();
		} else if (itemId == R.id.navbar_document_confirm) {
			DSUiUtils.hideSoftKeyboard(getView(), getActivity());
			if (validateAndSaveDirectFields()) {
				((DocumentFragment) getParentFragment()).onBackPressed();
				return false;
			}
		} else if (itemId == android.R.id.home) {
			DSUiUtils.hideSoftKeyboard(getView(), getActivity());
			if (validateAndSaveDirectFields()) {
				((DocumentFragment) getParentFragment()).onBackPressed();
				return false;
			}
		}else {
			LOG.debug("default");
		}
		// Reached for delete, for failed confirm or home, and for unknown items, so the menu is
		// rebuilt in those cases.
		getActivity().invalidateOptionsMenu();
		return true;
	}

	@Override
	public void disableSendButton() {
		// Called by the state provider.
		hideFloatingActionButton();
	}

	@Override
	public void enableSendButton() {
		showFloatingActionButton();
	}

	@Override
	public void disableDeleteButton() {
		// mMenuItemDelete is only set once onCreateOptionsMenu has run.
		hideMenuItem(mMenuItemDelete);
	}

	@Override
	public void enableDeleteButton() {
		showMenuItem(mMenuItemDelete);
	}

	/**
	 * These listener callbacks have no effect on this tab.
	 */
	@Override
	public void hideProgressIndicator() {
		//no-op
	}

	@Override
	public void layoutAsErrorState() {
		//no-op
	}

	@Override
	public void layoutAsMainState() {
		//no-op
	}

	@Override
	public void layoutAsSubState() {
		//no-op
	}

	@Override
	public void enableItalicTextStyle() {
		//no-op
	}

	@Override
	public void disableItalicTextStyle() {
		//no-op
	}

	@Override
	public void disableCellClick() {
		//no-op
	}

	@Override
	public void enableCellClick() {
		//no-op
	}

	@Override
	public void showText(String text) {
		//no-op
	}

	@Override
	public void resolveErrorStatus() {
		//no-op
	}

	@Override
	public boolean shouldShowMyDocumentsOnBackPressed() {
		return true;
	}

	@Override
	public void onHardwareBackPressed() {
		((DocumentFragment)getParentFragment()).onBackPressed();
	}

	@Override
	public void showProgressIndicator() {
		//no-op
	}

	@Override
	public DocumentTabTitleInterface getTabTitle() {
		// Label shown for this fragment's tab in the tab bar.
		return new DocumentTabTitle(DSAssetHelper.getString(R.string.document_tabbar_item_info));
	}

	public DocumentInfoViewModel getDocumentInfoViewModel() {
		return mViewModel;
	}

	public AddPageCard getAddPageCard(){
		return mAddPageCard;
	}

	public void showFloatingActionButton() {
		// Only shown when server communication is enabled, matching configureOptionsMenu, which
		// hides the button otherwise.
		if( mSendButton != null && DSConfigurationUtils.isServerCommunicationEnabled()) {
			mSendButton.show();
		}
	}

	public void hideFloatingActionButton() {
		if( mSendButton != null) {
			mSendButton.hide();
		}
	}

	public void recalculateDragEnabling(){
		// Long-press dragging is allowed only for editable documents; without a model the current
		// setting stays as it is.
		if (mViewModel.documentFragmentModel != null) {
			mItemTouchHelperCallback.setIsLongPressEnabled(!mViewModel.documentFragmentModel.documentIsReadOnly());
		}
	}

	public void disableDrag() {
		// Used while pages are selected so they cannot be reordered.
		mItemTouchHelperCallback.setIsLongPressEnabled(false);
	}

	/**
	 * Prepares the Elements on the DocumentInfoFragment for ActionMode.
	 */
	public void setupElementsForActionMode() {
		// Disables, unfocuses and recolors the fields, then blocks tab switching and swiping so
		// the selection stays on this tab.
		mDynamicFieldsArea.setupElementsForActionMode();
		disableTextViews();
		clearFocus();
		setupActionModeColorTheme();
		setTabBarTabsEnabled(mTabLayout, false);
		mViewPager.setSwipeEnabled(false);
		hideAddPageCard();
		hideFloatingActionButton();
	}

	public void addSelectionOverlayToItems() {
		// Loops over every attached child except the last one, which is treated as the add page
		// card; with 4 attached children, indices 0 to 2 are overlaid.
		for (int i = 0; i < getAmountOfPagesWithoutAddPageCard(); i++) {
			View view = mRecyclerView.getChildAt(i);
			ImageView imageView = view.findViewById(R.id.document_page_image_view);
			// A semi-transparent black filter in DARKEN mode dims each thumbnail.
			imageView.setColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.DARKEN);

			ImageView selectionIcon = view.findViewById(R.id.document_page_selection_icon);
			selectionIcon.setVisibility(View.VISIBLE);
			// The selection icon starts half transparent.
			selectionIcon.setAlpha(0.5f);
		}
	}

	public void removeSelectionOverlayFromItems() {
		for (int i = 0; i < getAmountOfPagesWithoutAddPageCard(); i++) {
			View view = mRecyclerView.getChildAt(i);
			ImageView imageView = view.findViewById(R.id.document_page_image_view);
			// A null filter removes the dimming added by addSelectionOverlayToItems.
			imageView.setColorFilter(null);
			ImageView selectionIcon = view.findViewById(R.id.document_page_selection_icon);
			selectionIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Resets the Elements on the DocumentInfoFragment by leaving the ActionMode.
	 */
	public void resetElementsAfterActionMode() {
		// Undoes setupElementsForActionMode in matching order, with the standard theme animating
		// the colors back.
		mDynamicFieldsArea.resetElementsAfterActionMode();
		enableTextViews();
		setupStandardColorTheme();
		setTabBarTabsEnabled(mTabLayout, true);
		mViewPager.setSwipeEnabled(true);
		showAddPageCard();
		showFloatingActionButton();
	}

	private void showAddPageCard() {
		// Toggles whether the card is enabled; its visibility does not change.
		if (mAddPageCard != null)
			mAddPageCard.setEnabled(true);
	}

	private void hideAddPageCard() {
		if (mAddPageCard != null)
			mAddPageCard.setEnabled(false);
	}

	private int getAmountOfPagesWithoutAddPageCard() {
		// Counts attached child views, not adapter items, minus one for the add page card.
		return mRecyclerView.getChildCount() - 1;
	}

	private void setupColorsForNavigationBar() {
		mActionBarColor = DSAssetHelper.getColor(R.color.contextual_action_bar_background);
		mActionBarIconColor = DSAssetHelper.getColor(R.color.contextual_action_bar_icon_tint);
		mActionBarTitleColor = DSAssetHelper.getColor(R.color.contextual_action_bar_title_color);
		mBackgroundColor = DSAssetHelper.getColor(R.color.default_background_color);
		mTabBarIndicatorColor = DSAssetHelper.getColor(R.color.tabbar_indicator_color);

		// The main color comes from the configuration rather than resources, so it follows the
		// configured theme.
		mMainColor = DSConfigurationUtils.mainColor();
	}

	private void findViewsById(View view) {
		// Tabs and pager are resolved from the activity DSLogic reports as current, which must
		// already contain them.
		Activity currentActivity = DSLogic.getInstance().getCurrentActivity();

		mTabLayout = currentActivity.findViewById(R.id.document_tabs);
		mViewPager = currentActivity.findViewById(R.id.document_pager);

		mEditTextRemarkLayout = view.findViewById(R.id.document_infos_layout_comment);
		mTextViewCategory = view.findViewById(R.id.document_infos_category);
		mLayoutCategory = view.findViewById(R.id.document_infos_category_layout);
		mEditTextRemark = view.findViewById(R.id.document_infos_comment);
		mEditTextIban = view.findViewById(R.id.document_infos_iban);
		mIbanArea = view.findViewById(R.id.document_infos_iban_area);
		mFieldGroupHolder = view.findViewById(R.id.fieldgroup_holder);
		mEditTextReceiver = view.findViewById(R.id.document_infos_receiver);
		mTextViewHeaderPages = view.findViewById(R.id.document_infos_pages_label);
		mRecyclerView = view.findViewById(R.id.document_infos_recycler);
		mSendButton = view.findViewById(R.id.send_document);
	}

	private void createDynamicFields( LayoutInflater inflater) {
		if(mViewModel.documentFragmentModel != null) {
			// Field groups are built from the current document and inflated into
			// mFieldGroupHolder.
			mDynamicFieldsArea = new DynamicFieldsArea(mViewModel.documentFragmentModel.getCurrentDocument());
			mDynamicFieldsArea.create(inflater, mFieldGroupHolder);
		}
	}

	private void configureOptionsMenu(final View fragmentView) {
        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
		if (!DSConfigurationUtils.isServerCommunicationEnabled()) {
			// With server communication off, the button is removed from the layout and gets no
			// click listener.
			mSendButton.setVisibility(View.GONE);
		} else {
			mSendButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The fragment's root view is passed on so the keyboard can be hidden from it.
					didPressSendButton(fragmentView);
				}
			});
		}

		mSendButton.setContentDescription(getString(R.string.accessibility_document_info_fragment_send_button));
	}

	public void didPressSendButton(View view) {
		DSUiUtils.hideSoftKeyboard(view,getActivity());
		// The dynamic field constraints are only checked after the direct fields saved
		// successfully, and the dialog only opens when both pass.
		if (validateAndSaveDirectFields() && mDynamicFieldsArea.hasValidConstraints()){
			showSendDocumentDialog();
		}
	}

	private void setupLayoutManager(){
		// The grid fits as many columns as the minimum width allows.
		final AdaptiveGridLayoutManager layoutManager = new AdaptiveGridLayoutManager(getContext(), IMAGE_MIN_WITH_IN_DIP);
		mRecyclerView.setLayoutManager(layoutManager);
	}

	/**
	 * Enables the IBAN, Receiver and Remark Text Views
	 */
	private void enableTextViews() {
		mEditTextIban.setEnabled(true);
		mEditTextReceiver.setEnabled(true);
		mEditTextRemark.setEnabled(true);
	}

	/**
	 * Disables the Remark, IBAN and Receiver Text Views
	 */
	private void disableTextViews() {
		mEditTextRemark.setEnabled(false);
		mEditTextIban.setEnabled(false);
		mEditTextReceiver.setEnabled(false);
	}


	/**
	 * Clears Focus from the Remark, IBAN and Receiver TextViews
	 */
	private void clearFocus() {
		mEditTextRemark.clearFocus();
		mEditTextIban.clearFocus();
		mEditTextReceiver.clearFocus();
	}

	/**
	 * Sets ActionBarColor and Tab Layout Color for ActionMode
	 */
	private void setupActionModeColorTheme() {
		// Gray text marks the fields as inactive during action mode.
		tintTextColor(Color.GRAY);
		// Tab background goes from the normal background to the action bar color over 330 ms;
		// setupStandardColorTheme animates it back.
		setTabBarColorAnimation(mBackgroundColor, mActionBarColor);
		setTabBarIndicatorColorAnimation(mTabBarIndicatorColor, mActionBarTitleColor);
		mTabLayout.setTabTextColors(mActionBarTitleColor, mActionBarTitleColor);

		DSToolbarHelper.getInstance().setTintColorForToolbar(mActionBarIconColor);
	}

	/**
	 * Sets ActionBarColor and Tab Layout to standard styling
	 */
	private void setupStandardColorTheme() {
		tintTextColor(DSConfigurationUtils.commonViewTextColor());
		setTabBarColorAnimation(mActionBarColor, mBackgroundColor);
		setTabBarIndicatorColorAnimation(mActionBarTitleColor, mTabBarIndicatorColor);
		// Restores the toolbar and delete item tint that action mode changed.
		DSToolbarHelper.getInstance().setTintColorForMenuItem(mMenuItemDelete);
		DSToolbarHelper.getInstance().setTintColorForToolbar(mMainColor);
		mTabLayout.setTabTextColors(mMainColor, mMainColor);
		// The toolbar title is recolored directly through the helper's current title view.
		DSToolbarHelper.getInstance().getCurrentToolbarTitleTextView().setTextColor(mMainColor);
	}

	/**
	 * Sets Text color for the category, remark, Iban and receiver TextViews.
	 */
	private void tintTextColor(int color) {
		mTextViewCategory.setTextColor(color);
		mEditTextRemark.setTextColor(color);
		mEditTextIban.setTextColor(color);
		mEditTextReceiver.setTextColor(color);
	}

	private void disableInputFields() {
		// Only fields holding text are disabled; empty ones are hidden by hideInputFields, so a
		// read-only document shows only its filled fields, all disabled.
		if (mEditTextRemark != null && !mEditTextRemark.getText().toString().equals("")) {
			// The character counter is turned off for a locked remark.
			mEditTextRemarkLayout.setCounterEnabled(false);
			mEditTextRemark.setEnabled(false);
		}
		if (mEditTextIban != null && !mEditTextIban.getText().toString().equals("")) {
			mEditTextIban.setEnabled(false);
		}
		if (mEditTextReceiver != null && !mEditTextReceiver.getText().toString().equals("")) {
			mEditTextReceiver.setEnabled(false);
		}
		if (mAddPageCard != null){
			mAddPageCard.setEnabled(false);
		}
		// Dynamic field groups get the same read-only treatment.
		mDynamicFieldsArea.disableInputFields();
	}

	private void hideInputFields() {
		// Empty fields are hidden; filled ones stay visible for disableInputFields.
		if (mEditTextRemark != null && mEditTextRemark.getText().toString().equals("")) {
			mEditTextRemarkLayout.setVisibility(View.GONE);
			mEditTextRemark.setVisibility(View.GONE);
		}
		if (mEditTextIban != null && mEditTextIban.getText().toString().equals("")) {
			mEditTextIban.setVisibility(View.GONE);
		}
		if (mEditTextReceiver != null && mEditTextReceiver.getText().toString().equals("")) {
			mEditTextReceiver.setVisibility(View.GONE);
		}
		if (mAddPageCard != null){
			mAddPageCard.setVisibility(View.GONE);
		}
	}

	private boolean shouldShowIbanFields(){
		// True only when saving fails and the IBAN field is currently hidden. Calling it also
		// saves the fields.
		return !validateAndSaveDirectFields() && mEditTextIban.getVisibility() == View.GONE;
	}

	private void recalculateErrorTexts() {
		validateAndSaveDirectFields();
	}

	private void setupLayout() {
		// The read-only check runs last because it inspects the text the preceding setup steps
		// filled in.
		setupCategoryArea();
		setupRemarkArea();
		setupIbanArea();
		setupPagesArea();
		disableElementsIfReadOnly();
	}

	private void setupPagesArea() {
		// Header uses the configured text color and the shared info font size in pixels.
		mTextViewHeaderPages.setTextColor(DSConfigurationUtils.commonViewTextColor());
		mTextViewHeaderPages.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_info_font_size));
	}

	private void setupIbanArea() {
		if (mEditTextIban == null) {
			return;
		}
		setupIbanInputField();
		setupReceiverInputField();

		// The area stays visible if either the stored IBAN or the stored depositor is non-empty.
		if (shouldHideIbanArea()){
			hideIbanArea();
		}
	}

	private boolean shouldHideIbanArea() {
		// Assumes both stored values are non-null, since equals is called on them directly.
		return mViewModel.documentFragmentModel.getCurrentDocument().getRemarkIban().equals("") &&
                mViewModel.documentFragmentModel.getCurrentDocument().getRemarkDepositor().equals("");
	}

	private void hideIbanArea() {
		mEditTextIban.setVisibility(View.GONE);
		mEditTextReceiver.setVisibility(View.GONE);
		mIbanArea.setVisibility(View.GONE);
	}

	private void setupIbanInputField(){
		changeColorAndSizeOfInputField(mEditTextIban);
		// Each text passes through a new DSIbanFormatter before it is shown.
		mEditTextIban.addTextFormatFilter(new DSTextInputEditText.TextFormatFilter() {
			@Override
			public String format(String text) {
				DSIbanFormatter ibanFormater = new DSIbanFormatter();
				return ibanFormater.format(text);
			}
		});
		mEditTextIban.onTextChanged(new DSTextInputEditText.TextChangedListener() {
			@Override
			public void onTextChanged(String iban) {
				if (mViewModel.documentFragmentModel != null) {
					// Every change is written to the model; saving and validation happen later in
					// validateAndSaveDirectFields.
					mViewModel.documentFragmentModel.setDocumentRemarkIban(iban);
				}
			}
		});
		// Filled from the stored IBAN after the formatter and listener are attached.
		mEditTextIban.setText(mViewModel.documentFragmentModel.getCurrentDocument().getRemarkIban());
	}

	private void setupReceiverInputField(){
		changeColorAndSizeOfInputField(mEditTextReceiver);
		mEditTextReceiver.onTextChanged(new DSTextInputEditText.TextChangedListener() {
			@Override
			public void onTextChanged(String receiver) {
				if (mViewModel.documentFragmentModel != null) {
					mViewModel.documentFragmentModel.setDocumentRemarkDispositor(receiver);
				}
			}
		});
		// Filled from the stored depositor after the listener is attached.
		mEditTextReceiver.setText(mViewModel.documentFragmentModel.getCurrentDocument().getRemarkDepositor());
	}

	private void setupRemarkArea() {
		if (mEditTextRemark == null) {
			return;
		}
		changeColorAndSizeOfInputField(mEditTextRemark);
		int commentLength = DSConfigurationUtils.getCommentLength();
		// LengthFilter cuts input beyond commentLength characters; with a length of 100 the 101st
		// character is dropped, and the counter shows the same maximum.
		mEditTextRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(commentLength)});
		mEditTextRemarkLayout.setCounterMaxLength(commentLength);

		mEditTextRemark.onTextChanged(new DSTextInputEditText.TextChangedListener() {
			@Override
			public void onTextChanged(String remark) {
				if (mViewModel.documentFragmentModel != null) {
					mViewModel.documentFragmentModel.setDocumentRemark(remark);
				}
			}
		});
		mEditTextRemark.setText(mViewModel.documentFragmentModel.getCurrentDocument().getRemark1());
		// The keyboard shows a done action for the remark.
		mEditTextRemark.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// When remarks are disabled in the configuration, only the layout is hidden; the text and
		// listener are still set up.
		if(!DSConfigurationUtils.isDocumentRemarkEnabled()){
			mEditTextRemarkLayout.setVisibility(View.GONE);
		}
	}

	private void changeColorAndSizeOfInputField(DSTextInputEditText text){
		text.setTextColor(DSConfigurationUtils.commonViewTextColor());
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_info_font_size));
	}

	private void setupCategoryArea() {
		if (mTextViewCategory == null) {
			return;
		}

		// The category is shown only when contract selection is enabled and the document has a
		// contract.
		if (DSConfigurationUtils.isContractSelectionEnabled() && mViewModel.documentFragmentModel.hasContract()) {
			mLayoutCategory.setVisibility(View.VISIBLE);
			mTextViewCategory.setVisibility(View.VISIBLE);
			mTextViewCategory.setEnabled(true);
			// Not focusable, so tapping opens the contract selection instead of the keyboard.
			mTextViewCategory.setFocusable(false);
			mTextViewCategory.setText(mViewModel.documentFragmentModel.getCurrentDocument().contract().getName());

			mTextViewCategory.setTextColor(DSConfigurationUtils.commonViewTextColor());
			mTextViewCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, DSAssetHelper.getDimen(R.dimen.document_info_font_size));

			if (!mViewModel.documentFragmentModel.getCurrentDocument().isInSentState()
                    && !mViewModel.documentFragmentModel.getCurrentDocument().isInErrorState()) {
				//the category may only be changed if the document is neither sent nor in error state.
				final View.OnClickListener clickListener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showContractSelection();
					}
				};

				// The same listener goes on both the layout and the text so a tap anywhere on the
				// field opens the selection.
				mLayoutCategory.setOnClickListener(clickListener);
				mTextViewCategory.setOnClickListener(clickListener);
			}
		} else {
			mTextViewCategory.setVisibility(View.GONE);
			mLayoutCategory.setVisibility(View.GONE);
		}
	}

	private void showContractSelection(){
		// The handler is registered before the contracts-listed state is triggered, so it is in
		// place when that state is handled.
		DSActionManager.registerActionHandler(new DSChangeCategoryActionHandler(), false);
		DSActionManager.createActionForState(DSActionState.ACTION_STATE_CONTRACTS_LISTED);
	}


	private void disableElementsIfReadOnly() {
		if (mViewModel.documentFragmentModel != null) {
			if (mViewModel.documentFragmentModel.documentIsReadOnly()) {
				hideInputFields();
				hideInputFields();
				disableInputFields();
				// Sending is hidden only for sent documents; other read-only documents keep the
				// button.
				if (mViewModel.documentFragmentModel.isDocumentSent()) {
					hideFloatingActionButton();
				}
			}
		}
	}

	private void hideAndDeleteIbanFields(){
		// Hides the area, clears both fields and then removes the stored IBAN and depositor from
		// the model.
		hideIbanArea();
		mEditTextIban.setText("");
		mEditTextReceiver.setText("");
		mViewModel.documentFragmentModel.deleteIbanAndDispositor();
	}

	private void showIbanArea(){
		mIbanArea.setVisibility(View.VISIBLE);
		mEditTextIban.setVisibility(View.VISIBLE);
		mEditTextReceiver.setVisibility(View.VISIBLE);
	}

	private void setupDeleteButton() {
		// Needs mMenu, so it is only called from onCreateOptionsMenu after the assignment.
		mMenuItemDelete = mMenu.findItem(R.id.navbar_document_delete);
		DSToolbarHelper.getInstance().setTintColorForMenuItem(mMenuItemDelete);
		showMenuItem(mMenuItemDelete);
	}

	private void setupConfirmButton(){
		MenuItem menuItemConfirm = mMenu.findItem(R.id.navbar_document_confirm);
		DSToolbarHelper.getInstance().setTintColorForMenuItem(menuItemConfirm);
		// Without a model the confirm item keeps its default visibility from the menu resource.
		if (mViewModel.documentFragmentModel != null) {
			if (mViewModel.documentFragmentModel.documentIsReadOnly()) {
				hideMenuItem(menuItemConfirm);
			} else {
				showMenuItem(menuItemConfirm);
			}
		}
	}


	private void showIbanInfoDialog() {
		// Single-button dialog; the OK listener is empty, so the button only dismisses it.
		DSAlertHelper.showAlert(DSAssetHelper.getString(R.string.iban_depositor_view_title),
                                DSAssetHelper.getString(R.string.iban_depositor_view_hint_text),
                                DSAssetHelper.getString(R.string.action_ok),
                                new DialogInterface.OnClickListener() {
                                	@Override
                                	public void onClick(DialogInterface dialog, int which) {
										//dialog closes
                                	}
                                },
								null,
								null,
								null,
								null);
	}

	protected void showSendDocumentDialog() {
		String titel = DSAssetHelper.getString(R.string.document_alert_send_title);
		String messagePage = DSAssetHelper.getString(R.string.document_page_alert_send_message_pages);
		String messageCategory = DSAssetHelper.getString(R.string.document_page_alert_send_message_category);
		String messageRemark = DSAssetHelper.getString(R.string.document_page_alert_send_message_remark);
		// The three text parts are joined in order (pages, category, remark) with no separator
		// added.
		String message = messagePage + messageCategory + messageRemark;
		String cancel = DSAssetHelper.getString(R.string.common_cancel);
		String send = DSAssetHelper.getString(R.string.action_send_document);
		// Here the first button pair is left null and only cancel and send are passed, unlike
		// showIbanInfoDialog, which fills only the first pair.
		DSAlertHelper.showAlert(	titel,
									message,
									null,
									null,
									cancel,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											//dialog closes
										}
									},
									send,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											if (mViewModel.documentFragmentModel != null) {
												// Sending goes through the model only when one
												// exists at the time the button is tapped.
												mViewModel.documentFragmentModel.sendDocumentToCompany();
											}
										}

									});
	}

	/**
	 * Returns false without a model; otherwise true only if the result contains SUCCESS. The
	 * errors are shown whatever the outcome.
	 */
	private boolean validateAndSaveDirectFields() {
		boolean result = false;
		if (mViewModel.documentFragmentModel != null) {
			EnumSet<DocumentFragmentModel.SaveResultFlags> validationResult = mViewModel.documentFragmentModel.validateAndSaveCurrentInput();
			showValidationResult(validationResult);
			result = validationResult.contains(DocumentFragmentModel.SaveResultFlags.SUCCESS);
		}

		return result;
	}

	private void showValidationResult(EnumSet<DocumentFragmentModel.SaveResultFlags> result) {
		// Errors are only set here, never cleared, so clearing them is left to the fields or later
		// input.
		if (result.contains(DocumentFragmentModel.SaveResultFlags.IBAN_INVALID)) {
			mEditTextIban.setError(DSAssetHelper.getString(R.string.divergent_depositor_alert_iban_error_message));
		}
		if (result.contains(DocumentFragmentModel.SaveResultFlags.DEPOSITOR_INVALID)) {
			mEditTextReceiver.setError(DSAssetHelper.getString(R.string.divergent_depositor_alert_depositor_error_message));
		}
	}

	private void setupItemTouchHelper(){
		// The callback drives drag and drop on the adapter; recalculateDragEnabling and
		// disableDrag switch its long press on and off.
		mItemTouchHelperCallback = new SimpleItemTouchHelperCallback(mDocumentPageAdapter);
		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
		itemTouchHelper.attachToRecyclerView(mRecyclerView);
	}

	private void showIbanNotValidToast(){
		// No toast for an empty IBAN field, because then there is nothing the user typed to
		// report.
		if(!mEditTextIban.getText().toString().equals("")) {
			String message = DSAssetHelper.getString(R.string.divergent_depositor_toast_error_message);
			makeToast(message);
		}
	}

	private void setTabBarColorAnimation(int colorFrom, int colorTo) {
		final int animationDuration = 330;
		// ArgbEvaluator blends each color channel, so the tab background passes through
		// intermediate colors over 330 ms.
		ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
		animator.setDuration(animationDuration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mTabLayout.setBackgroundColor((int) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	private void setTabBarIndicatorColorAnimation(int colorFrom, int colorTo) {
		final int animationDuration = 330;
		// Same 330 ms blend as the background, applied to the selected tab indicator.
		ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
		animator.setDuration(animationDuration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mTabLayout.setSelectedTabIndicatorColor((int) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	private void setTabBarTabsEnabled(final TabLayout tabLayout, final Boolean isEnabled){
		// Relies on the tab layout's first child being the LinearLayout that holds the tab views.
		final LinearLayout mainView = (LinearLayout) tabLayout.getChildAt(0);
		mainView.setEnabled(false);
		for (int tabIndex = 0; tabIndex < mainView.getChildCount(); tabIndex++) {
			final View tabView = mainView.getChildAt(tabIndex);
			// Each tab view's clickability follows isEnabled, which decides whether tabs can be
			// switched.
			tabView.setClickable(isEnabled);
		}
	}

	private void setFocusOnAddPageCard(){
		if (mViewModel.documentFragmentModel != null && !mViewModel.documentFragmentModel.documentIsReadOnly()) {
			ViewParent parent = mRecyclerView.getParent();
			// Asks the recycler's parent to bring the add page card into focus, only for editable
			// documents.
			parent.requestChildFocus(mAddPageCard, mAddPageCard);
		}
	}

	private void makeToast(String message){
		// Long toast bound to the fragment's context.
		Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
	}

}
