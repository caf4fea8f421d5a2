/*
 * Options read by createSnackbar. backgroundRes -1 keeps the default background, and action runs
 * on dismissal.
 */
package app.theme2

import androidx.annotation.DrawableRes

class SnackbarBuilder {
    var duration: Duration = Duration.INDEFINITE
    var action: () -> Unit = {}

    @DrawableRes
    val backgroundRes: Int = -1
    val removeBehavior: Boolean = true

    enum class Duration { INDEFINITE, SHORT, LONG, INFO }
}
