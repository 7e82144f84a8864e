/*
 * Draws a divider beneath each visible RecyclerView child, spanning the parent's width inside its
 * horizontal padding.
 */
package de.bradatra.app.uploadinvoice.additional_info

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.bradatra.app.R

class AdditionalInfoItemDecorator(context: Context) : RecyclerView.ItemDecoration() {
    private val mDivider: Drawable

    init {
        mDivider =
            ContextCompat.getDrawable(context, R.drawable.mailbox_list_divider)!!
    }

    /**
     * Drawing in onDrawOver paints the divider on top of the item views.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider sits below the child's bottom margin and is as tall as the drawable. For
            // example, bottom 120, margin 8 and height 2 give the bounds 128 to 130.
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider.intrinsicHeight
            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c)
        }
    }
}
