/*
 * Shows a fixed list of three additional-information entries (banking, phone number, message) and
 * connects it to DocumentViewModel in an MVI loop. onViewCreated calls bind, which subscribes
 * render to the view model's states and then hands over one merged stream of item-click and
 * done-button intents. Each rendered state can open the matching edit fragment, copy non-empty
 * IBAN, phone and message values into the list, show or hide a progress dialog, report an error,
 * or restart MainActivity once the upload is done. The item list built in onCreateView is shared:
 * render writes values into it and the done intent reads them back.
 */
package de.bradatra.app.uploadinvoice.additional_info

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding2.view.RxView
import dagger.android.support.DaggerFragment
import de.valvono.ui.components.circularProgressViewDialog.CircularProgressDialogHelper
import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.CustomLinearLayoutManager
import de.bradatra.app.R
import de.bradatra.app.base.MviView
import de.bradatra.app.exceptions.CustomException
import de.bradatra.app.main.MainActivity
import de.bradatra.app.smartcapture.SmartCaptureActivity
import de.bradatra.app.testing.OpenForTesting
import de.bradatra.app.uploadinvoice.DocumentIntent
import de.bradatra.app.uploadinvoice.DocumentViewModel
import de.bradatra.app.uploadinvoice.DocumentViewState
import de.bradatra.app.uploadinvoice.additional_info.banking.AdditionalInformationBankingFragment
import de.bradatra.app.uploadinvoice.additional_info.message.AdditionalInformationMessageFragment
import de.bradatra.app.uploadinvoice.additional_info.phone_number.AdditionalInformationPhoneNumberFragment
import de.bradatra.app.util.hideSoftInput
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Fragment listing the additional information items.
 * Selecting an item navigates to the fragment for adding or editing that information,
 * and the done button uploads the invoice with the [DocumentViewModel].
 */
@OpenForTesting
class AdditionalInformationFragment : DaggerFragment(), MviView<DocumentIntent, DocumentViewState> {

    /**
     * Set by ButterKnife in onCreateView; unbound and nulled in onDestroyView so the fragment
     * stops holding the old views.
     */
    private var unbinder: Unbinder? = null

    @BindView(R.id.rv_additional_information_list)
    internal lateinit var recyclerViewAdditionalInformation: RecyclerView

    @BindView(R.id.fab_additional_information_done)
    internal lateinit var faButtonDone: FloatingActionButton

    @Inject
    lateinit var viewModel: DocumentViewModel

    internal lateinit var additionalInformationAdapter: AdditionalInformationItemAdapter

    /**
     * Holds the state subscription; onDestroyView uses clear rather than dispose so the same
     * container can take a new subscription when the view is recreated.
     */
    private val disposables = CompositeDisposable()
    /**
     * The same list instance is given to the adapter, so updateItem's in-place changes appear once
     * the adapter is notified.
     */
    private lateinit var additionalInformationItems: List<AdditionalInformationItem>
    private lateinit var validColor: ColorStateList
    /**
     * Set only by an item click. render navigates only when this and the state's navigation flag
     * are both true, then resets it, so a later state still carrying the request does not open the
     * fragment again.
     */
    private var isNavigationRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.additional_information_overview_fragment, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        // context!! throws if the fragment is not attached; the colour is applied to the done
        // button in onViewCreated.
        validColor = ColorStateList.valueOf(context!!.getColor(R.color.colorPrimary))

        val manager = CustomLinearLayoutManager(rootView.context)
        recyclerViewAdditionalInformation.layoutManager = manager
        recyclerViewAdditionalInformation.isNestedScrollingEnabled = false

        // Items are built in the order banking, number, message, all starting with empty
        // information.
        additionalInformationItems = setupAdditionalInformationItems()
        additionalInformationAdapter = AdditionalInformationItemAdapter(additionalInformationItems)
        recyclerViewAdditionalInformation.adapter = additionalInformationAdapter
        recyclerViewAdditionalInformation.addItemDecoration(AdditionalInfoItemDecorator(context!!))

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.hideSoftInput()
        faButtonDone.isEnabled = true
        faButtonDone.supportBackgroundTintList = validColor
        // Must run after onCreateView, because intents() reads the adapter's click observable and
        // faButtonDone, both lateinit.
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    override fun intents(): Observable<DocumentIntent> {
        // Both streams feed one intent stream, interleaved in the order their events occur.
        return Observable.merge(
                navigateToAddInformationIntent(),
                doneIntent())
    }

    override fun render(state: DocumentViewState) {

        // todo refactor: move actions to new method

        if (state.isNavigationToAdditionalInformationRequested && isNavigationRequested) {
            isNavigationRequested = false

            // A null item or any other type leaves the screen unchanged.
            when (state.additionalInformationItem?.type) {
                // The cast throws ClassCastException if the fragment is hosted by any activity
                // other than SmartCaptureActivity.
                InformationType.BANKING -> (activity as SmartCaptureActivity).replaceFragment(
                        R.id.content_frame,
                        AdditionalInformationBankingFragment(), false)
                InformationType.NUMBER -> (activity as SmartCaptureActivity).replaceFragment(
                        R.id.content_frame,
                        AdditionalInformationPhoneNumberFragment(), false)
                InformationType.MESSAGE -> (activity as SmartCaptureActivity).replaceFragment(
                        R.id.content_frame,
                        AdditionalInformationMessageFragment(), false)
                else -> {
                }
            }
        }

        // Empty values are skipped, so a field that becomes empty in the state keeps its
        // previously shown text in the list.
        if (state.iban.isNotEmpty()) {
            updateItem(InformationType.BANKING, state.iban)
        }

        if (state.phoneNumber.isNotEmpty()) {
            updateItem(InformationType.NUMBER, state.phoneNumber)
        }

        if (state.message.isNotEmpty()) {
            updateItem(InformationType.MESSAGE, state.message)
        }

        if (state.isDone) {
            val startIntent = MainActivity.getStartIntent(
                    context!!,
                    state.transactionId)
            // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and removes
            // the current activities from it; this activity is also finished explicitly.
            startIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(startIntent)
            activity!!.finish()
        }

        // Every render either shows or hides the dialog, so hide is also called for states that
        // never showed it.
        if (state.isLoading) {
            CircularProgressDialogHelper.showProgressSpinnerDialog(getString(R.string.loading), getString(R.string.upload_invoice_in_progress))
        } else {
            CircularProgressDialogHelper.hideProgressSpinnerDialog()
        }

        // A CustomException gets a generic try-again message; any other error gets the
        // sending-error message. Each state with a non-null error opens another dialog.
        if (state.error != null) {
            if (state.error is CustomException)
                showErrorConfirmationDialog(R.string.error, R.string.app_error_try_again)
            else
                showErrorConfirmationDialog(R.string.upload_invoice_error_title, R.string.app_sending_error)
        }
    }

    private fun showErrorConfirmationDialog(dialogTitle: Int, dialogContent: Int) {
        val fragment = ConfirmationDialogFragment.newInstance(dialogTitle, dialogContent)
        fragment.show(activity!!.supportFragmentManager, "confirmationDialog")
    }

    private fun bind() {
        // Only this state subscription is tracked in disposables; the intents stream passed to
        // processIntents is left to the view model.
        disposables.add(viewModel.states()
                .subscribe { state -> render(state) })

        viewModel.processIntents(intents())
    }

    private fun navigateToAddInformationIntent(): Observable<DocumentIntent.NavigateToAddInformation> {
        return additionalInformationAdapter
                .additionalInformationElementClickObservable
                .map {
                    // The flag is set inside map, before the intent reaches the view model, so it
                    // is already true when the resulting state is rendered.
                    isNavigationRequested = true
                    DocumentIntent.NavigateToAddInformation(it)
                }
    }

    private fun doneIntent(): Observable<DocumentIntent.Done> {
        // throttleFirst lets the first click of each one-second window through: clicks at 0 ms,
        // 400 ms and 1200 ms emit at 0 and 1200, so a double tap sends a single Done.
        return RxView.clicks(faButtonDone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map {
                    // Reads the values currently held by the list items; untouched entries are
                    // sent as empty strings.
                    DocumentIntent.Done(getInformation(InformationType.BANKING),
                            getInformation(InformationType.NUMBER),
                            getInformation(InformationType.MESSAGE))
                }
    }

    private fun setupAdditionalInformationItems(): ArrayList<AdditionalInformationItem> {
        return arrayListOf(
                AdditionalInformationItem(context!!.getString(R.string.additional_information_item_iban), "", InformationType.BANKING),
                AdditionalInformationItem(context!!.getString(R.string.additional_information_item_phone_number), "", InformationType.NUMBER),
                AdditionalInformationItem(context!!.getString(R.string.additional_information_item_message), "", InformationType.MESSAGE))
    }

    private fun updateItem(type: InformationType, information: String) {
        // Updates every item of the given type; the list built here has exactly one per type.
        additionalInformationItems
                .filter { it.type == type }
                .forEach { it.information = information }

        // notifyDataSetChanged is posted to the UI thread because render runs on whatever thread
        // the states stream emits on; it is skipped while no activity is attached.
        activity?.runOnUiThread { additionalInformationAdapter.notifyDataSetChanged() }
    }

    private fun getInformation(type: InformationType): String {
        // The return inside forEach leaves getInformation with the first match, because forEach is
        // inline.
        additionalInformationItems
                .filter { it.type == type }
                .forEach { return it.information }
        // Reached only when no item has the type.
        return ""
    }
}
