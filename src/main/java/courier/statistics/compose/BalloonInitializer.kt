package courier.statistics.compose

import com.skydoves.balloon.compose.BalloonWindow

internal object BalloonInitializer : (BalloonWindow) -> Unit {

    // Shows the balloon with the default x and y offsets
    fun configure(balloon: BalloonWindow) {
        balloon.showAlignTop()
    }

    /**
     * Lets the object be passed wherever a (BalloonWindow) -> Unit is expected.
     */
    override fun invoke(balloon: BalloonWindow) {
        configure(balloon)
    }
}
