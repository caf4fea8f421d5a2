/*
 * Stateless snackbar configurer: invoking it on a builder only sets that builder's duration to
 * INFO.
 */
package app.main

import app.theme2.SnackbarBuilder

internal object PseudoPushInfoOne : (SnackbarBuilder) -> Unit {
    fun setInfoLevel(
        host: SnackbarBuilder
    ) {
        host.duration = SnackbarBuilder.Duration.INFO
    }

    override fun invoke(builder: SnackbarBuilder) {
        setInfoLevel(builder)
    }
}
