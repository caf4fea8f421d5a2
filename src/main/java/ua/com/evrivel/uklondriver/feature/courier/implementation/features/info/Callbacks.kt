/*
 * Groups the screen's two user callbacks: a plain back action and an action that receives the
 * Details view state it was tapped on.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.info

internal data class Callbacks(
    val onBackClicked: () -> Unit,
    val onActionClicked: (CourierInfoViewModel.ViewState.Details) -> Unit,
)
