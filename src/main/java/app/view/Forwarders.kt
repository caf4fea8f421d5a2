package app.view

import android.view.View
import app.ui2.setGone as setGoneOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun View.setGone() = setGoneOf()
