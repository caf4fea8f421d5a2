package app.platform

import android.content.Context

/** Hands out the application context. */
class AppContextProvider(val context: Context)
