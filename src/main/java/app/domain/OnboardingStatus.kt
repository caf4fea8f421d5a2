package app.domain

/** An onboarding's progress; [key] is how it is stored locally. */
enum class OnboardingStatus(val key: String) {
    UNSPECIFIED("unspecified"),
    NEW("new"),
    SKIPPED("skipped"),
    CANCELED("canceled"),
    COMPLETED("completed"),
    ;

    companion object {
        /** Null for a value that the app doesn't know. */
        fun fromValue(value: String): OnboardingStatus? = entries.firstOrNull { it.key.equals(value, ignoreCase = true) }
    }
}
