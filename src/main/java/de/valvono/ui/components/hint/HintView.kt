/*
 * A LinearLayout that inflates a hint layout with a text and an image, and shows HintViewModel
 * content using 375 ms linear alpha fades. setHintViewModel fades the whole view in when it is
 * INVISIBLE; otherwise it fades both children out, swaps their content and fades them back in.
 * fadeOutHint hides the whole view again. isAnimating goes true when a fade starts and false in
 * that fade's end callback, so callers can check whether a transition is still running.
 */
package de.valvono.ui.components.hint

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import de.teltanix.projects.customer.insiders.smartcapture.sdk.R

class HintView : LinearLayout {

    /**
     * Bound in init, which every constructor calls, so they are set before any other method can
     * run.
     */
    private lateinit var titleTextView: TextView
    private lateinit var imageView: ImageView

    var isAnimating = false
        private set
    /**
     * Exposes the private 375 ms constant to callers.
     */
    val animationDuration: Long = ANIMATION_DURATION

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context?) {
        // With this as the root the layout is attached to this view and this is returned, so the
        // lookups search the attached children.
        val inflated =
            LayoutInflater.from(context).inflate(R.layout.ds_fragment_live_scan_hint_container, this)
        imageView = inflated.findViewById(R.id.hint_image_view)
        titleTextView = inflated.findViewById(R.id.hint_text)
    }

    fun setHintViewModel(viewModel: HintViewModel) {
        // A model whose title matches the shown text is ignored, even with a different image. The
        // text stays set after fadeOutHint, so sending the same title again leaves the view
        // invisible.
        if (titleTextView.text == viewModel.title) {
            return
        }

        isAnimating = true

        // Only INVISIBLE counts as hidden; a VISIBLE or GONE view takes the cross-fade path, which
        // leaves the view's own visibility unchanged.
        if (visibility == View.INVISIBLE) {
            fadeInHint(viewModel)
        } else {
            transitionToNextHint(viewModel)
        }
    }

    /**
     * Does nothing unless the view is VISIBLE. Setting INVISIBLE at the end sends the next new
     * hint through fadeInHint.
     */
    fun fadeOutHint() {
        if (visibility == View.VISIBLE) {
            isAnimating = true

            val animation = createAlphaAnimation(1f, 0f)
            animation.setAnimationListener(object : AnimationEndListener {
                override fun onAnimationEnd(animation: Animation?) {
                    isAnimating = false
                    visibility = View.INVISIBLE
                }
            })
            startAnimation(animation)
        }
    }

    private fun fadeInHint(viewModel: HintViewModel) {
        // Content is set before the fade starts, so the new hint appears from alpha 0 rather than
        // flashing the old one.
        visibility = View.VISIBLE
        titleTextView.text = viewModel.title
        imageView.setImageDrawable(viewModel.image)

        val animation = createAlphaAnimation(0f, 1f)
        animation.setAnimationListener(object : AnimationEndListener {
            override fun onAnimationEnd(animation: Animation?) {
                isAnimating = false
            }
        })

        startAnimation(animation)
    }

    /**
     * The same two animation objects run on both children, so they fade together. The content swap
     * waits for the fade-out end callback, so the old hint is fully gone before the new one
     * appears.
     */
    private fun transitionToNextHint(viewModel: HintViewModel) {
        val fadeOutAnimation = createAlphaAnimation(1f, 0f)
        val fadeInAnimation = createAlphaAnimation(0f, 1f)

        fadeOutAnimation.setAnimationListener(object : AnimationEndListener {
            override fun onAnimationEnd(animation: Animation?) {
                titleTextView.text = viewModel.title
                imageView.setImageDrawable(viewModel.image)
                titleTextView.startAnimation(fadeInAnimation)
                imageView.startAnimation(fadeInAnimation)
            }
        })

        // isAnimating stays true through both halves and is cleared only after the fade-in ends.
        fadeInAnimation.setAnimationListener(object : AnimationEndListener {
            override fun onAnimationEnd(animation: Animation?) {
                isAnimating = false
            }
        })

        titleTextView.startAnimation(fadeOutAnimation)
        imageView.startAnimation(fadeOutAnimation)
    }


    private fun createAlphaAnimation(fromValue: Float, toValue: Float): AlphaAnimation {
        val animation = AlphaAnimation(fromValue, toValue)
        animation.interpolator = LinearInterpolator()
        animation.duration = ANIMATION_DURATION
        return animation
    }

    companion object {
        private const val ANIMATION_DURATION = 375L
    }
}
