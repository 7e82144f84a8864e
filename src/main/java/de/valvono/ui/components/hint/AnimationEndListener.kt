/*
 * An Animation.AnimationListener with empty start and repeat callbacks, so the listeners HintView
 * creates only override onAnimationEnd.
 */
package de.valvono.ui.components.hint

import android.view.animation.Animation

internal interface AnimationEndListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // Not needed
    }

    override fun onAnimationEnd(animation: Animation?)

    override fun onAnimationRepeat(animation: Animation?) {
        // Not needed
    }


}
