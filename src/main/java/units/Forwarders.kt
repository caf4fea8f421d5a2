package units

import app.common.floatSecondsToMillis as floatSecondsToMillisOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun Float.floatSecondsToMillis(): Float = floatSecondsToMillisOf()
