package resources

import android.content.Context
import androidx.annotation.ColorRes
import app.ui2.getColorCompat as getColorCompatOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun Context.getColorCompat(@ColorRes colorId: Int) = getColorCompatOf(colorId)
