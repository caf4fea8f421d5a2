/*
 * Extension and top-level functions in this package that pass their receiver and arguments
 * unchanged to the helpers imported under an Of alias; none of them adds logic.
 */
package utils

import android.app.Activity
import android.content.Context
import app.common.buildItemCountTitle as buildItemCountTitleOf
import app.common.copyToClipboard as copyToClipboardOf
import app.common.formatFloat as formatFloatOf
import app.common.removeSpaces as removeSpacesOf
import app.ui2.showOverLockScreen as showOverLockScreenOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun Context.copyToClipboard(label: String, text: String) = copyToClipboardOf(label, text)

fun Float.formatFloat(): String = formatFloatOf()

fun String.removeSpaces(): String = removeSpacesOf()

fun Activity.showOverLockScreen() = showOverLockScreenOf()

/**
 * Takes the context as an argument because the helper it calls is invoked as a plain function, not
 * as an extension.
 */
fun buildItemCountTitle(context: Context, titleRes: Int, items: List<Any>) = buildItemCountTitleOf(context, titleRes, items)
