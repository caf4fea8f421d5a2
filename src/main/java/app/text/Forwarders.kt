package app.text

import app.common.padLeadingZero as padLeadingZeroOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun String.padLeadingZero(): String = padLeadingZeroOf()
