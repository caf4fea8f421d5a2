package ua.com.evrivel.uklondriver.utils.ui

import android.widget.TextView
import androidx.annotation.ColorRes
import app.ui2.setTextColorRes as setTextColorResOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = setTextColorResOf(colorRes)
