/*
 * Gathers screen-level helpers callable from Kotlin and Java: a toast for the general error, and
 * an object that forwards to activity extensions for transitions and screen capture and adds HTML
 * parsing, screen size in inches, a sample notification sound and simple fades. Two small objects
 * forward colour lookup and snackbar creation. Several names share one target: five of the six
 * transition methods call overrideCloseTransition, with only applyOpenTransition differing, and
 * two of the three capture methods call preventScreenCapture.
 */
package app.theme2

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.media.RingtoneManager
import android.text.Spanned
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.locale.getStringSafe
import ua.com.evrivel.uklondriver.R

/** Shows the general error message. */
fun showErrorMessage(context: Context) =
    Toast.makeText(context, context.getStringSafe(R.string.general_error), Toast.LENGTH_SHORT).show()

/** Screen transitions, screen capture and small view helpers, called as `ActivityTransitions.x(…)`. */
object ActivityTransitions {
    fun applyOpenTransition(activity: Activity) = activity.overrideOpenTransition()
    // Close, exit, finish and sliding-close all run the same close transition, so changing
    // overrideCloseTransition changes all five.
    fun applyCloseTransition(activity: Activity) = activity.overrideCloseTransition()
    fun applyExitTransition(activity: Activity) = activity.overrideCloseTransition()
    fun applyFinishTransition(activity: Activity) = activity.overrideCloseTransition()
    fun closeTransition(activity: Activity) = activity.overrideCloseTransition()
    fun applySlidingCloseEffect(activity: Activity) = activity.overrideCloseTransition()

    fun restrictScreenCapture(activity: Activity) = activity.preventScreenCapture()
    fun disableScreenCapture(activity: Activity) = activity.preventScreenCapture()
    fun allowScreenCapture(activity: Activity) = activity.allowScreenCapture()

    // The callback is tied to owner's lifecycle, so it stops receiving back presses once owner is
    // destroyed.
    fun addOnBackPressedCallback(activity: ComponentActivity, owner: LifecycleOwner, onBack: () -> Unit) =
        activity.onBackPressedDispatcher.addCallback(owner) { onBack() }

    // Legacy mode separates block elements such as paragraphs with blank lines; the two methods
    // below return exactly this result.
    fun fromHtml(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    fun htmlToSpanned(text: String): Spanned = fromHtml(text)
    fun textToSpanned(text: String): Spanned = fromHtml(text)

    // Pixels divided by dots per inch on each axis, as a Float; e.g. 1080 px wide at 400 xdpi
    // gives 2.7 inches.
    fun screenWidthInches(resources: Resources) = resources.displayMetrics.run { widthPixels / xdpi }
    fun screenHeightInches(resources: Resources) = resources.displayMetrics.run { heightPixels / ydpi }

    // Only the fragment's context is used, and requireContext throws if the fragment is not
    // attached.
    fun showErrorScreen(fragment: Fragment) = showErrorMessage(fragment.requireContext())

    /** Plays the device's notification sound once, as a sample of the sound settings. */
    fun playSampleSound(context: Context) {
        // The safe call skips a null ringtone, so nothing plays then.
        RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
    }

    fun fadeIn(view: View) {
        // Alpha is set to 0 before the view is made visible, so it does not appear at full opacity
        // before the 200 ms fade starts.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(FADE_MILLIS)
    }

    fun fadeOut(view: View) {
        // The view becomes GONE only when the fade ends normally; if the animation is cancelled,
        // it stays visible at partial alpha.
        view.animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction { view.visibility = View.GONE }
    }

    private const val FADE_MILLIS = 200L
}

object FinanceTransactionText {
    fun getCompatColor(context: Context) = context.getCompatColor()
}

object SnackbarFactory {
    fun create(view: View, layoutId: Int, builder: SnackbarBuilder.() -> Unit = {}) = view.createSnackbar(layoutId, builder)
}
