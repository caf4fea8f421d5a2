package app.display

import android.content.res.Resources

/** The user's font size setting, 1.0 for the default size. */
fun Resources.getFontScale(): Float = configuration.fontScale

/** The screen's density as a factor of the 160 dpi baseline. */
fun Resources.getDisplayDensityScale(): Float = displayMetrics.density
