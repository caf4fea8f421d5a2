package app

/** The build's constants: this is a release build. */
object BuildConfig {
    const val DEBUG = false
}
