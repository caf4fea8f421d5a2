package app.text

import app.common.padLeadingZero as padLeadingZeroOf
import app.theme2.htmlToPlainText

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun String.padLeadingZero(): String = padLeadingZeroOf()

/** The text of an HTML string, as notifications and dialogs show it. */
fun String.toHtml(): String = htmlToPlainText()
