package app.identity

/** Source of the app id that analytics events carry. */
interface AppIdProvider {
    fun getAppId(): String
}
