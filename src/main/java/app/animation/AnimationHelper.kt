/*
 * Builds view animations. The two factories return unstarted Animations whose offset and duration
 * are in milliseconds, widened from Int to Long. startAnimation runs such an Animation on a view.
 * pulseView starts its own looping animator at once. Both View-returning methods give back their
 * argument unchanged.
 */
package app.animation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation

object AnimationHelper {

    fun createFadeIn(offset: Int, duration: Int): Animation {
        return AlphaAnimation(0.0f, 1.0f).apply {
            interpolator = DecelerateInterpolator()
            startOffset = offset.toLong()
            this.duration = duration.toLong()
        }
    }

    /**
     * Grows from zero to full size about the view's center (pivot at half its own width and
     * height), and fillAfter keeps the full size once it ends.
     */
    fun createScaleIn(offset: Int, duration: Int): Animation {
        return ScaleAnimation(
            0.0f, 1.0f, 0.0f, 1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
        ).apply {
            fillAfter = true
            startOffset = offset.toLong()
            this.duration = duration.toLong()
        }
    }

    fun startAnimation(view: View, animation: Animation): View {
        view.startAnimation(animation)
        return view
    }

    /**
     * Moves scaleX and scaleY to 1.05 and back forever, so one grow-and-shrink cycle lasts twice
     * duration.
     */
    fun pulseView(view: View, offset: Int, duration: Int): View {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.05F)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.05F)

        val scaleUpDown = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            this.duration = duration.toLong()
            startDelay = offset.toLong()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        scaleUpDown.start()
        return view
    }
}
