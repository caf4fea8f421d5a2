package branding

/** Remembers from which screen the driver opened the branding screen. */
class Branding {

    var sourceScreen: String? = null
        private set

    fun setSourceScreen(screenName: String) {
        sourceScreen = screenName
    }
}
