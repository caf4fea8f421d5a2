package text

import app.common.removeSpaces as removeSpacesOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun String.removeSpaces(): String = removeSpacesOf()
