package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype

/**
 * Which dialog the screen shows; None means no dialog is displayed.
 */
sealed class DialogState {
    data object None : DialogState()

    data object ShowErrorDialog : DialogState()
}
