/*
 * Composable entry point for the courier withdraw-funds options screen. The public function hands
 * the view model to a private content function, which turns it into Callbacks and renders
 * CourierWithdrawFundsOptionsScreen.
 */
package courier.withdrawfunds

import androidx.compose.runtime.Composable
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.withdrawfundsoptions.CourierWithdrawFundsOptionsViewModel

@Composable
private fun CourierWithdrawFundsOptionsContent(viewModel: CourierWithdrawFundsOptionsViewModel) {
    CourierWithdrawFundsOptionsScreen(
        Callbacks(
            onBack = viewModel::onBack,
            onSave = { viewModel.trackPaymentMethodsWalletClick() },
        ),
    )
}

@Composable
fun WithdrawFundsOptions(viewModel: CourierWithdrawFundsOptionsViewModel) {
    CourierWithdrawFundsOptionsContent(viewModel)
}
