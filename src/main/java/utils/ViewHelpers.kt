/*
 * Activity helpers that forward to app.theme2 transitions, plus legacy-mode HtmlCompat parsing.
 */
package utils

import android.app.Activity
import android.text.Spanned
import androidx.core.text.HtmlCompat

fun Activity.applyFinishTransition() = app.theme2.ActivityTransitions.applyFinishTransition(this)

fun fromHtmlCompat(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun Activity.restrictScreenCapture() = app.theme2.ActivityTransitions.restrictScreenCapture(this)

/**
 * This has the same JVM signature as the extension above, so it needs a different name.
 */
@JvmName("restrictScreenCaptureOf")
fun restrictScreenCapture(activity: Activity) = activity.restrictScreenCapture()
