package app.theme2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/** The closing slide, for a screen's own finish(). */
fun Activity.activityTransitions() = overrideCloseTransition()

fun applyCloseTransition(activity: Activity) = activity.overrideCloseTransition()

fun createDividerDecoration(context: Context) = createDivider(context)

fun Fragment.isFragmentAlive(): Boolean = isAdded && !isDetached && view != null

fun View.makeSnackbar(@LayoutRes layoutId: Int) = createSnackbar(layoutId)

fun Context.openSystemSettings() = startActivity(Intent(Settings.ACTION_SOUND_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/** The status bar colour of the activity's theme. */
@ColorInt
fun resolveStatusBarColor(activity: Activity): Int =
    TypedValue().takeIf { activity.theme.resolveAttribute(android.R.attr.statusBarColor, it, true) }?.data ?: Color.BLACK

/** A white status bar with dark icons while the screen is shown; back runs [onBack]. */
fun FragmentActivity.showLightStatusBarAndDarkStatusIcons(owner: LifecycleOwner, onBack: () -> Unit) {
    window.statusBarColor = Color.WHITE
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    setBackPressedCallback(owner, onBack)
}
