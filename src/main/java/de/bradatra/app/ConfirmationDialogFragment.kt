/*
 * Shows a dialog with a title from a string resource, a message, and an OK button that closes it.
 * The message comes either from a literal string or from a string resource. Callers build the
 * dialog through one of the two newInstance overloads, which store these values in the arguments
 * bundle. onCreateView binds the views, sets the OK button to dismiss the dialog, and reads the
 * values back.
 */
package de.bradatra.app

import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.view.RxView
import dagger.android.support.DaggerAppCompatDialogFragment

@SubFragmentScope
class ConfirmationDialogFragment : DaggerAppCompatDialogFragment() {

  @BindView(R.id.tv_confirmation_dialog_title) internal lateinit var dialogTitle: TextView
  @BindView(R.id.tv_confirmation_dialog_content) internal lateinit var dialogContent: TextView
  @BindView(R.id.button_confirmation_dialog_ok) internal lateinit var okButton: Button

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.confirmation_dialog_fragment, container, false)
    ButterKnife.bind(this, view)

    // Each OK click dismisses the dialog; the map step is used only for its side effect.
    RxView.clicks(okButton).map { dismiss() }.subscribe()

    // The arguments must be set, as both newInstance overloads do. A fragment created any other
    // way throws at the !! assertion.
    dialogTitle.text = getString(arguments!!.getInt(ARG_DIALOG_TITLE))
    // A content string wins over a content resource. The string overload stores no
    // ARG_DIALOG_CONTENT and the resource overload stores no string, so only one branch has data.
    val dialogContentString = if (arguments!!.getString(ARG_DIALOG_CONTENT_STRING) != null) {
      arguments!!.getString(ARG_DIALOG_CONTENT_STRING)
    } else {
      // Bundle.getInt returns 0 for an absent key, and 0 is not a valid resource id.
      getString(arguments!!.getInt((ARG_DIALOG_CONTENT)))
    }
    dialogContent.text = dialogContentString

    return view
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The layout carries its own title view, so the platform title bar is removed. requestFeature
    // has to run before the dialog's content is set, which is why it happens here as the dialog is
    // created.
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    return dialog
  }

  companion object {

    /**
     * Each key is prefixed with the package name so it stays distinct in the arguments bundle.
     */
    private val ARG_DIALOG_TITLE = ConfirmationDialogFragment::class.java
      .`package`.name + ".ARG_DIALOG_TITLE"
    private val ARG_DIALOG_CONTENT = ConfirmationDialogFragment::class.java
      .`package`.name + ".ARG_DIALOG_CONTENT"
    private val ARG_DIALOG_CONTENT_STRING = ConfirmationDialogFragment::class.java
      .`package`.name + ".ARG_DIALOG_CONTENT_STRING"

    /** Creates a new instance. */
    fun newInstance(dialogTitle: Int, dialogContent: Int): ConfirmationDialogFragment {
      // Both ids must be string resources, because onCreateView resolves each of them with
      // getString.
      val args = Bundle()

      args.putInt(ARG_DIALOG_TITLE, dialogTitle)
      args.putInt(ARG_DIALOG_CONTENT, dialogContent)

      val confirmationDialogFragment = ConfirmationDialogFragment()
      confirmationDialogFragment.arguments = args
      return confirmationDialogFragment
    }

    /**
     * The content is passed as literal text, while the title is still a resource id.
     */
    fun newInstance(dialogTitle: Int, dialogContent: String): ConfirmationDialogFragment {
      val args = Bundle()

      args.putInt(ARG_DIALOG_TITLE, dialogTitle)
      args.putString(ARG_DIALOG_CONTENT_STRING, dialogContent)

      val confirmationDialogFragment = ConfirmationDialogFragment()
      confirmationDialogFragment.arguments = args
      return confirmationDialogFragment
    }
  }
}
