/*
 * Renders a Compose screen for paying a refill amount with Google Pay and shows its error dialog.
 * CourierCalneVoGooglePayScreen is stateless: it gets the price and currency symbol already
 * resolved and sends the back and Google Pay taps to GooglePayCallbacks. HandleDialogs is separate
 * from the screen, so the caller composes it next to the screen with the view model's current
 * dialog state. The dialog is drawn for as long as that state stays GeneralError, and closing it
 * is reported through onDialogClosed.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.googlepay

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
import components.BaseToolbar
import app.ui.components.GooglePayButton
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import components.showMessageDialog
import courier.main.animation.DialogColorSchema
import app.theme4.AppDimens
import locale.stringResource
import locale.stringResourceWithArgs
import courier.googlepay.GooglePayCallbacks
import app.analytics.impl.StringResources
import ui.theme.DriverTheme

@Composable
internal fun CourierCalneVoGooglePayScreen(
    priceText: String,
    currencySymbol: String,
    callbacks: GooglePayCallbacks
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(StringResources.calneVoTitle),
                navigation = NavigationConfig(
                    callback = { callbacks.onBackPressed() }
                )
            )
        }
    ) {
        // Scaffold's inner padding (it) is applied here so the card content starts below the
        // toolbar instead of under it.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = it),
            color = DriverTheme.colorsLegacy.backgroundCard
        ) {
            // Splits the text group from the Google Pay button; SpaceBetween only pushes the
            // button down when this column has spare height.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(StringResources.calneVoDescription),
                        modifier = Modifier.padding(
                            horizontal = AppDimens.space12,
                            vertical = AppDimens.space10
                        ),
                        style = DriverTheme.typographyLegacy.bodyStyle
                    )
                    // priceText and currencySymbol are passed as format arguments to
                    // priceWithCurrency in that order, so the resource's placeholders must follow
                    // the same order.
                    TitleValue(
                        item = TitleValueItem(
                            text = stringResource(StringResources.refillAmountTitle),
                            value = stringResourceWithArgs(
                                StringResources.priceWithCurrency,
                                priceText,
                                currencySymbol
                            ),
                            valueColor = DriverTheme.colorsLegacy.textOnMain
                        )
                    )
                }

                // A tap only calls onGooglePayClicked; the screen itself starts no payment.
                GooglePayButton(
                    modifier = Modifier.padding(
                        horizontal = AppDimens.space12,
                        vertical = AppDimens.space16
                    ),
                    onClickListener = { callbacks.onGooglePayClicked() }
                )
            }
        }
    }
}

@Composable
internal fun HandleDialogs(
    state: CourierCalneVoGooglePayViewModel.DialogState?,
    onDialogClosed: () -> Unit
) {
    // Only GeneralError draws anything; the else branch covers null and any other DialogState
    // value, which draw no dialog.
    when (state) {
        CourierCalneVoGooglePayViewModel.DialogState.GeneralError ->
            ShowErrorDialog(onDialogClosed)

        else -> Unit
    }
}

@Composable
private fun ShowErrorDialog(onDismiss: () -> Unit) {
    // Dismissal goes straight to the caller's callback; the dialog keeps showing while the state
    // passed to HandleDialogs is still GeneralError.
    showMessageDialog(
        dialogInfo = MessageDialogItem(
            title = stringResource(StringResources.errorDialogTitle),
            description = stringResource(StringResources.errorDialogMessage),
            colorSchema = DialogColorSchema.RED
        ),
        onDismiss = onDismiss
    )
}
