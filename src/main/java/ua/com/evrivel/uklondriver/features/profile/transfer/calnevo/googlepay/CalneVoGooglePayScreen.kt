/*
 * Shows a balance top-up screen with an info text, the amount with its currency and a Google Pay
 * button, and passes back and pay taps to the given GooglePayCallbacks. The screen keeps no state
 * of its own: price and currency arrive as ready-made strings. A separate composable turns the
 * view model's dialog state into an error dialog. The caller decides when to call HandleDialogs
 * and resets that state through onDialogClosed.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.googlepay

import app.theme4.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.GooglePayButton
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue
import app.ui.components.showMessageDialog
import courier.googlepay.GooglePayCallbacks
import courier.main.animation.DialogColorSchema
import locale.stringResource
import locale.stringResourceWithArgs
import ua.com.evrivel.uklondriver.R
import ui.theme.DriverTheme

@Composable
fun CalneVoGooglePayScreen(priceText: String, currencySymbol: String, callbacks: GooglePayCallbacks) {
    // The toolbar's navigation icon sends taps to onBackPressed, so back handling stays with
    // whoever implements the callbacks.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.refill_balance),
                navigationConfig = NavigationConfig(callback = { callbacks.onBackPressed() })
            )
        },
        content = { padding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                color = DriverTheme.getColorsLegacy().backgroundMain
            ) {

                // The outer column stacks the summary block above the pay button, so the button
                // comes after the info text and amount.
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            modifier = Modifier.padding(
                                horizontal = AppDimens.space12,
                                vertical = AppDimens.space10
                            ),
                            text = stringResource(R.string.refill_balance_info),
                            style = DriverTheme.getTypographyLegacy().body
                        )
                        // priceText and currencySymbol are passed to formatted_sum_with_currency
                        // in that order, so "150.00" and "₴" fill the first and second
                        // placeholders.
                        TitleValue(
                            title = TitleValueItem(
                                text = stringResource(R.string.refill_balance_summ),
                                value = stringResourceWithArgs(R.string.formatted_sum_with_currency, priceText, currencySymbol),
                                valueColor = AppColors.green
                            )
                        )
                    }

                    // The button only calls onGooglePayClicked, and the screen does no payment
                    // work itself.
                    GooglePayButton(modifier = Modifier.padding(
                        horizontal = AppDimens.space12,
                        vertical = AppDimens.space16
                    )) { callbacks.onGooglePayClicked() }
                }
            }
        }
    )
}

@Composable
fun HandleDialogs(state: CalneVoGooglePayViewModel.DialogState?, onDialogClosed: () -> Unit) {
    // Only GeneralErrorDialog is matched, so a null state shows nothing.
    if (state == CalneVoGooglePayViewModel.DialogState.GeneralErrorDialog) {
        GeneralErrorDialog(onDialogClosed)
    }
}

@Composable
private fun GeneralErrorDialog(onDismiss: () -> Unit) {
    // This call runs on every recomposition while the state stays GeneralErrorDialog, so onDismiss
    // must lead the caller to clear the state or the dialog keeps appearing.
    showMessageDialog(
        MessageDialogItem(
            title = stringResource(R.string.error),
            description = stringResource(R.string.general_error_text),
            colorSchema = DialogColorSchema.RED
        ), onDismiss
    )
}
