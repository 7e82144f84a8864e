/*
 * Extension helpers for text views and edit fields: most post their work to the view's message
 * queue, link emails or numbers matching PHONE_NUMBER_PATTERN in colorPrimary, or pass keyboard
 * requests to InputMethodManager. makeLinks runs at once and reports clicks on chosen phrases
 * through RxJava subjects instead of opening links.
 */
package de.bradatra.app.util

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import de.bradatra.app.R
import io.reactivex.subjects.BehaviorSubject
import java.util.regex.Pattern

/**
 * Four digits, one or more hyphens, then digits; a match such as 0301-12345 becomes the link
 * tel:0301-12345.
 */
private val PHONE_NUMBER_PATTERN = Pattern.compile("[0-9]{4}-+[0-9]+")

/**
 * Posting defers the work to a later message; the cursor lands at the end of the text, or at 0
 * when text is null.
 */
fun EditText.focusAndShowSoftInput() = post {
    requestFocus()
    setSelection(text?.length ?: 0)
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
        showSoftInput(this@focusAndShowSoftInput, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun TextView.linkEmailsAndPhoneNumbers() = post {
    Linkify.addLinks(this, Linkify.EMAIL_ADDRESSES)
    Linkify.addLinks(this, PHONE_NUMBER_PATTERN, "tel:")
    linksClickable = true
    movementMethod = LinkMovementMethod.getInstance()
    setLinkTextColor(resources.getColorStateList(R.color.colorPrimary, context.theme))
}

fun TextView.linkPhoneNumbers() = post {
    Linkify.addLinks(this, PHONE_NUMBER_PATTERN, "tel:")
    autoLinkMask = Linkify.PHONE_NUMBERS
    linksClickable = true
    movementMethod = LinkMovementMethod.getInstance()
    setLinkTextColor(resources.getColorStateList(R.color.colorPrimary, context.theme))
}

/**
 * The inner call posts again, so the links are added after the focus request.
 */
fun TextView.linkPhoneNumbers(editText: EditText) = post {
    linkPhoneNumbers()
    editText.requestFocus()
    editText.setShowSoftInputOnFocus(true)
}

fun TextView.linkEmail() = post {
    Linkify.addLinks(this, Linkify.EMAIL_ADDRESSES)
    autoLinkMask = Linkify.EMAIL_ADDRESSES
    linksClickable = true
    movementMethod = LinkMovementMethod.getInstance()
    setLinkTextColor(resources.getColorStateList(R.color.colorPrimary, context.theme))
}

/**
 * Runs at once. Each pair links the first occurrence of its text, searched in the original text;
 * in "Read terms", "terms" spans 5 to 10.
 */
fun TextView.makeLinks(vararg links: Pair<String, BehaviorSubject<String>>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Selecting 0 clears the highlight left on the clicked link.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onNext(link.first)
            }
        }
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
    setLinkTextColor(resources.getColorStateList(R.color.colorPrimary, context.theme))
}
