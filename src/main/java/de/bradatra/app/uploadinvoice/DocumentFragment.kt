/*
 * Shows one document by id on top of the library document screen and wires it into an MVI loop.
 * The view model, injected in onAttach, receives the merged intents. These are an Initial intent
 * carrying the id from the arguments, plus abort steps pushed through abortPublisher by the back
 * key and the abort dialog. Each emitted state goes to render, which drives the done button, the
 * spinner, dialogs and finishing the activity. Subscriptions start in onViewCreated, after
 * ButterKnife bound the views in onCreateView, and end in onDestroyView.
 */
package de.bradatra.app.uploadinvoice

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding2.view.RxView

import dagger.android.support.AndroidSupportInjection

import de.valvono.ui.components.circularProgressViewDialog.CircularProgressDialogHelper
import de.valvono.utils.DSAlertHelper
import de.bradatra.app.ConfirmationDialogFragment
import de.bradatra.app.FragmentScope
import de.bradatra.app.R
import de.bradatra.app.base.MviView
import de.bradatra.app.exceptions.CustomException
import de.bradatra.app.smartcapture.SmartCaptureActivity
import de.bradatra.app.uploadinvoice.additional_info.AdditionalInformationFragment

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * Document view which extends from Valvono.
 */
@FragmentScope
class DocumentFragment : de.valvono.ui.DocumentFragment(), MviView<DocumentIntent, DocumentViewState> {

    /**
     * Set in onCreateView and released in onDestroyView, so bound views are not kept once the view
     * is gone.
     */
    private var unbinder: Unbinder? = null

    @BindView(R.id.document_done)
    internal lateinit var done: FloatingActionButton

    @Inject
    internal lateinit var viewModel: DocumentViewModel

    /**
     * The back key emits Initiated, the dialog's No button emits Aborted and its Yes button emits
     * Confirmed; a PublishSubject replays nothing to late subscribers.
     */
    private val abortPublisher = PublishSubject.create<DocumentIntent.Abort>()
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Fills viewModel, which bind() needs by the time onViewCreated runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assumes the superclass returns a view; binding here makes done usable before bind(), and
        // setHasOptionsMenu lets onPrepareOptionsMenu run.
        return super.onCreateView(inflater, container, savedInstanceState)!!.apply {
            unbinder = ButterKnife.bind(this@DocumentFragment, this)
            setHasOptionsMenu(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unlike dispose, clear leaves the container reusable when the view is created again.
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
    }

    /**
     * Hides the confirm and delete nav bar icons.
     * They are not used here.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            when (item.itemId) {
                R.id.navbar_document_confirm -> item.isVisible = false
                R.id.navbar_document_delete -> item.isVisible = false
            }
        }
    }

    override fun onBackPressed() {
        // The back key becomes an intent, leaving the decision to abort to the view model.
        abortPublisher.onNext(DocumentIntent.Abort.Initiated)
    }

    override fun intents(): Observable<DocumentIntent> {
        // Initial emits once, as soon as the merged stream is subscribed; abort events follow
        // whenever the publisher fires.
        return Observable.merge(
            initialIntent(),
            abortIntent()
        )
    }

    /**
     * Implementation for rendering your view state. Handle all necessary events in here.
     *
     * @param state Current view state.
     */
    override fun render(state: DocumentViewState) {
        if (state.isAborted) {
            // Finishing does not end this call; the rest of the state is still rendered.
            activity!!.finish()
        }
        // For example, loading=false and done=false enables the button, while either flag being
        // true disables it.
        done.isEnabled = !state.isLoading && !state.isDone

        when {
            // The spinner is shown on every loading state and hidden on any other.
            state.isLoading -> CircularProgressDialogHelper.showProgressSpinnerDialog(
                getString(R.string.loading),
                getString(R.string.upload_invoice_in_progress)
            )
            else -> CircularProgressDialogHelper.hideProgressSpinnerDialog()
        }
        // Shown again for each rendered state whose flag is set.
        if (state.showAbortConfirmationPrompt) {
            showAbortConfirmationDialog()
        }
        if (state.error != null) {
            // CustomException gets the generic retry message; any other error gets the
            // sending-error texts.
            if (state.error is CustomException) {
                showErrorConfirmationDialog(R.string.error, R.string.app_error_try_again)
            } else {
                showErrorConfirmationDialog(
                    R.string.upload_invoice_error_title,
                    R.string.app_sending_error
                )
            }
        }
    }

    private fun bind() {
        // States are subscribed before intents are handed over; the Initial intent fires as soon
        // as the view model subscribes to them.
        disposables.add(viewModel.states().subscribe(this::render))
        viewModel.processIntents(intents())
        // The cast assumes the host is SmartCaptureActivity; a click swaps
        // AdditionalInformationFragment into content_frame.
        disposables.add(RxView.clicks(done).subscribe {
            (activity as SmartCaptureActivity).replaceFragment(R.id.content_frame, AdditionalInformationFragment(), false)
        })
    }

    private fun initialIntent(): Observable<DocumentIntent.Initial> {
        // Relies on the arguments set by newInstance; Bundle.getInt yields 0 if the key is absent.
        val documentId = arguments!!.getInt(ARG_DOCUMENT_ID)
        return Observable.just(DocumentIntent.Initial(documentId))
    }

    private fun abortIntent(): Observable<DocumentIntent.Abort> {
        return abortPublisher
    }

    private fun showAbortConfirmationDialog() {
        val message = getString(R.string.document_alert_single_delete_message)
        DSAlertHelper.showAlert(
            getString(R.string.document_alert_delete_title),
            message,
            null,
            null,
            getString(R.string.action_no),
            DialogInterface.OnClickListener { _, _ ->
                abortPublisher.onNext(DocumentIntent.Abort.Aborted)
            },
            getString(R.string.action_yes),
            DialogInterface.OnClickListener { _, _ ->
                abortPublisher.onNext(DocumentIntent.Abort.Confirmed)
            }
        )
    }

    private fun showErrorConfirmationDialog(dialogTitle: Int, dialogContent: Int) {
        ConfirmationDialogFragment.newInstance(dialogTitle, dialogContent)
            .show(activity!!.supportFragmentManager, TAG_CONFIRMATION_DIALOG)
    }

    companion object {

        /**
         * Key shared by newInstance and initialIntent.
         */
        private const val ARG_DOCUMENT_ID = "documentId"
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"

        /**
         * Instantiates [DocumentFragment] with the given document id.
         *
         * @param documentId Id of the document to show.
         * @return A [DocumentFragment] for this certain id.
         */
        fun newInstance(documentId: Int): DocumentFragment {
            return DocumentFragment().apply {
                arguments = bundleOf(ARG_DOCUMENT_ID to documentId)
            }
        }
    }
}
