package app.domain

/** The driver's onboardings; [key] names each one on the server and in local storage. */
enum class OnboardingType(val key: String) {
    MAIN("main"),
    DEMO("demo"),
    PHOTOCONTROL("photocontrol"),
    ;

    companion object {
        /** Null for a key that the app doesn't know. */
        fun fromKey(key: String?): OnboardingType? = entries.firstOrNull { it.key.equals(key, ignoreCase = true) }
    }
}
