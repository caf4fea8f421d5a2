package app.main

/**
 * The main screen's connection status as MainPresenter hands it to the view.
 */
sealed interface MainStatus {
    data object Disconnected : MainStatus
}
