/*
 * Groups Android extension helpers for activities, fragments, views, resources, strings and
 * intents. Many of them check the API level, calling the newer platform method where it exists and
 * the deprecated one below it. Deeplinks are resolved in a fixed order: a plain extra, then the
 * push-message payload, then the intent's data URI. The payload is read only when the intent's
 * action is a notification tap. The HTML helpers all build on parseHtml: linkify puts link spans
 * back after Linkify runs, and the trimmed variant strips trailing whitespace.
 */
package app.theme2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.mocklocation.AnimationResources
import org.brarotro.mobile.messaging.Event
import org.brarotro.mobile.messaging.Message
import org.json.JSONException
import java.io.ByteArrayOutputStream

/**
 * FLAG_SECURE blocks screenshots and screen recording of this window, and it stays set until
 * allowScreenCapture clears it.
 */
fun Activity.preventScreenCapture() {
	window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so call this
 * only while it is attached.
 */
fun Fragment.preventScreenCaptureFragment() {
	requireActivity().preventScreenCapture()
}

fun Activity.allowScreenCapture() {
	window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * The callback is enabled from the start and is removed when the owner is destroyed. While it is
 * registered, it receives the back press in place of the default handling.
 */
fun FragmentActivity.setBackPressedCallback(viewLifecycleOwner: LifecycleOwner, callback: () -> Unit) {
	onBackPressedDispatcher.addCallback(
		viewLifecycleOwner,
		object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				callback.invoke()
			}
		}
	)
}

/**
 * The incoming activity slides in from the right and the outgoing one gets no animation (0). On
 * older versions the pending-transition call applies to the transition just started, so call it
 * right after startActivity.
 */
fun Activity.overrideOpenTransition() {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
		overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, AnimationResources.slideRightIn, 0)
	} else {
		@Suppress("DEPRECATION")
		overridePendingTransition(AnimationResources.slideRightIn, 0)
	}
}

/**
 * This mirrors the open transition: the leaving activity slides out to the right and the one
 * revealed underneath has no animation.
 */
fun Activity.overrideCloseTransition() {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
		overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, AnimationResources.slideRightOut)
	} else {
		@Suppress("DEPRECATION")
		overridePendingTransition(0, AnimationResources.slideRightOut)
	}
}

/**
 * quality runs from 0 to 100, and the default keeps full JPEG quality. The whole encoded image is
 * buffered in memory.
 */
fun Bitmap.toJpegBytes(quality: Int = 100): ByteArray {
	val stream = ByteArrayOutputStream()
	compress(Bitmap.CompressFormat.JPEG, quality, stream)
	return stream.toByteArray()
}

/**
 * Scans back from the last character. For example, "ab \n" stops at index 1 and returns "ab". An
 * empty or all-whitespace input gives an empty sequence.
 */
private fun CharSequence.trimTrailingWhitespace(): CharSequence {
	var end = length - 1
	while (end >= 0 && Character.isWhitespace(this[end])) {
		end--
	}
	return subSequence(0, end + 1)
}

/**
 * Makes one 500 ms pulse at default amplitude. The lint check is suppressed, so the manifest must
 * declare the vibrate permission.
 */
@SuppressLint("MissingPermission")
fun Context.vibrate() {
	val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
	} else {
		@Suppress("DEPRECATION")
		vibrator.vibrate(500L)
	}
}

/**
 * Exceptions propagate from here; the intent helpers wrap the call in runCatching and turn any
 * failure into null.
 */
@Throws(JSONException::class)
private fun readDeeplink(brarotroMessagingBundle: Bundle): String? {
	val customPayload = Message.createFrom(brarotroMessagingBundle).customPayload
	return customPayload?.getString("deeplink")
}

/**
 * Returns the ratio of the current density to the device's stable density, so 480 dpi against a
 * stable 420 gives about 1.14. Before API 24 the stable value is not read and 1.0 is returned.
 */
fun Resources.displayScaleFactor(): Float {
	return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEVICE_STABLE
	} else {
		1.0f
	}
}

fun Resources.fontScaleFactor(): Float = configuration.fontScale

/**
 * Returns null for non-tap actions, for missing extras, or for any exception while the payload is
 * parsed.
 */
private fun Intent.getBrarotroDeeplink(): String? = runCatching {
	// Brarotro may nest the message in its own bundle; otherwise the extras are the message
	val bundle = extras?.getBundle("org.brarotro.mobile.messaging.message") ?: extras
	if (bundle != null && isNotificationTapped()) readDeeplink(bundle) else null
}.getOrNull()

/**
 * Unlike the deeplink lookup, this reads the payload whatever the intent's action is. Any
 * exception yields null.
 */
fun Intent.getNotificationId(): String? = runCatching {
	val bundle = extras?.getBundle("org.brarotro.mobile.messaging.message") ?: extras
	if (bundle != null) readNotificationId(bundle) else null
}.getOrNull()

@Throws(JSONException::class)
private fun readNotificationId(brarotroMessagingBundle: Bundle): String? {
	val customPayload = Message.createFrom(brarotroMessagingBundle).customPayload
	return customPayload?.getString("notificationId")
}

private fun Intent.getPushLinkUrl(): String? = getStringExtra("PUSH_LINK_URL")

/**
 * Shrinks and fades the view to zero and sets GONE only in onAnimationEnd. A cancelled animation
 * leaves the view visible in whatever state it had reached.
 */
fun View.hideWithScale(duration: Long = 225L) {
	val animator = ViewCompat.animate(this).alpha(0.0f).scaleX(0.0f).scaleY(0.0f).setDuration(duration)
	animator.setListener(object : ViewPropertyAnimatorListener {
		override fun onAnimationEnd(view: View) {
			this@hideWithScale.visibility = View.GONE
		}

		override fun onAnimationCancel(view: View) = Unit

		override fun onAnimationStart(view: View) = Unit
	})
	animator.start()
}

/**
 * Below API 31 exact alarms need no special access, so true is returned.
 */
fun Context.canScheduleExactAlarmsCompat(): Boolean {
	val manager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
	return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) manager.canScheduleExactAlarms() else true
}

/**
 * A fragment's view is non-null only between view creation and view destruction, so both checks
 * are needed before touching views.
 */
fun Fragment.isViewAvailable(): Boolean = isAdded && view != null

/**
 * Turns web URLs and phone numbers into links while keeping the links already present in the HTML.
 */
fun String.toLinkifiedSpannable(): Spannable = parseHtml().linkify(Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)

/**
 * Html.fromHtml can end paragraphs with newlines. Only the trailing whitespace is removed, and the
 * spans before it remain.
 */
fun String.parseHtmlTrimmed(): CharSequence {
	return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).trimTrailingWhitespace()
	} else {
		@Suppress("DEPRECATION")
		Html.fromHtml(this).trimTrailingWhitespace()
	}
}

fun String.parseHtml(): Spanned {
	return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
	} else {
		@Suppress("DEPRECATION")
		Html.fromHtml(this)
	}
}

/**
 * Drops all spans and trims both ends, unlike parseHtmlTrimmed, which keeps spans and trims only
 * the end.
 */
fun String.htmlToPlainText(): String = parseHtml().toString().trim()

/**
 * The spans are collected from the source before Linkify runs, so their positions can be read back
 * from the unchanged original.
 */
fun Spanned.linkify(linkifyMask: Int): Spannable {
	val spans = getSpans(0, length, URLSpan::class.java)
	val string = SpannableString(this)
	Linkify.addLinks(string, linkifyMask)
	// Linkify drops the existing URL spans, so put the original ones back
	for (span in spans) {
		// The text is identical in both, so the source offsets fit the copy. Flag 0 keeps the
		// default span behaviour.
		string.setSpan(span, getSpanStart(span), getSpanEnd(span), 0)
	}
	return string
}

/**
 * Sets VISIBLE on start, so a view hidden by hideWithScale (alpha and scale 0) can be seen while
 * it grows back to full size.
 */
fun View.showWithScale(duration: Long = 225L) {
	val animator = ViewCompat.animate(this).alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(duration)
	animator.setListener(object : ViewPropertyAnimatorListener {
		override fun onAnimationStart(view: View) {
			this@showWithScale.visibility = View.VISIBLE
		}

		override fun onAnimationCancel(view: View) = Unit

		override fun onAnimationEnd(view: View) = Unit
	})
	animator.start()
}

/**
 * Order of precedence: PUSH_LINK_URL extra, then the Brarotro deeplink, then the intent data URI. A
 * null intent gives null.
 */
fun Intent?.getDeeplinkUrl(): String? =
	this?.getPushLinkUrl() ?: this?.getBrarotroDeeplink() ?: this?.data?.toString()

/**
 * Either the library's tap event key or the interactive-action tap string counts as a notification
 * tap.
 */
private fun Intent.isNotificationTapped(): Boolean =
	action == Event.NOTIFICATION_TAPPED.key ||
		action == "org.brarotro.mobile.messaging.interactive.NOTIFICATION_ACTION_TAPPED"
