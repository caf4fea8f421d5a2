package app.monitoring

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Turns the collection of crash reports on or off. */
class CollectionController private constructor() {

    fun setCollectionEnabled(enabled: Boolean) = FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)

    companion object {
        private val instance = CollectionController()

        @JvmStatic
        fun getInstance(): CollectionController = instance
    }
}
