package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype

/**
 * Which dialog the screen shows; NoDialog means no dialog is displayed.
 */
sealed class DialogState {
    data object NoDialog : DialogState()

    data object ErrorDialog : DialogState()
}
