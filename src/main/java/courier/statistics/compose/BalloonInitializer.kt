package courier.statistics.compose

import com.skydoves.balloon.compose.f_2

internal object BalloonInitializer : (f_2) -> Unit {

    // Shows the balloon with the default x and y offsets
    fun configure(balloon: f_2) {
        balloon.b()
    }

    /**
     * Lets the object be passed wherever an (f_2) -> Unit is expected.
     */
    override fun invoke(balloon: f_2) {
        configure(balloon)
    }
}
