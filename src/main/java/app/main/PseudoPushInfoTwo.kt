/*
 * Stateless snackbar configurer whose invoke only sets the given builder's duration to INFO.
 */
package app.main

import app.theme2.SnackbarBuilder

internal object PseudoPushInfoTwo : (SnackbarBuilder) -> Unit {
    fun setInfoLevel(
        host: SnackbarBuilder
    ) {
        host.duration = SnackbarBuilder.Duration.INFO
    }

    override fun invoke(builder: SnackbarBuilder) {
        setInfoLevel(builder)
    }
}
