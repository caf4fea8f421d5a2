package window

import android.app.Activity
import app.ui2.showOverLockScreen as showOverLockScreenOf

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun Activity.showOverLockScreen() = showOverLockScreenOf()
