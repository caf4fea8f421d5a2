package format

import app.common.removePhoneFormatting as removePhoneFormattingOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun String.removePhoneFormatting(): String = removePhoneFormattingOf()
