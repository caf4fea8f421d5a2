package app.support2

import android.app.Application

/** Support helper bound over the Application. */
class SupportHelper(private val application: Application)
