package app.di

import android.content.Context
import ua.com.evrivel.uklondriver.App

/**
 * Answers platform questions for screens and services outside the DI graph's view scope.
 */
class AndroidPlatform(private val context: Context) {

    /** True once the driver has signed in during this process. */
    fun isAuthorized(): Boolean = App.loggedIn
}
