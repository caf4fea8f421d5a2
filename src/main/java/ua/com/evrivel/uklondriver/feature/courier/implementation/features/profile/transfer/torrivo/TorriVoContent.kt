/*
 * Renders the transfer completion screen: a scaffold whose top bar comes from
 * TorriVoSingletons.content, a card-coloured surface, and a column with an info block above a
 * full-width done button. The caller passes the view state from TorriVoScreen and a click
 * callback. The description is built from the state's amount and currency symbol through two
 * nested format strings.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.torrivo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.courier.refill.TorriVoSingletons
import locale.stringResource
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import ui.theme.DriverTheme
import app.theme4.AppColors
import app.theme4.AppDimens

/**
 * Stateless: it only reads formattedAmount and currencySymbol. In the initial state both are empty
 * strings, so the message is formatted with blanks until the view model replaces the state.
 */
@Composable
internal fun TorriVoContent(state: TorriVoScreen.ViewState, onButtonClicked: () -> Unit) {
    Scaffold(
        topBar = TorriVoSingletons.content,
        content = { padding ->
            Surface(
                modifier = Modifier.fillMaxSize().padding(padding),
                color = DriverTheme.colorsLegacy.backgroundCard
            ) {
                // SpaceBetween, together with the weighted info view, keeps the button at the
                // bottom, above the 12-unit bottom padding.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = AppDimens.space8)
                        .padding(bottom = AppDimens.space12),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Weight 1f gives the info view all the height left after the unweighted
                    // button is measured, so longer text grows this block and the button keeps its
                    // space.
                    InfoView(
                        modifier = Modifier
                            .weight(weight = 1f)
                            .fillMaxWidth(),
                        item = InfoViewItem(
                            title = stringResource(StringResources.torriVoTitle),
                            description = createSuccessCalneVoMessage(
                                formattedAmount = state.formattedAmount,
                                currencySymbol = state.currencySymbol
                            ),
                            imageRes = DrawableIds.torriVoIllustration
                        )
                    )
                    // A click only calls onButtonClicked; the navigation itself is left to the
                    // caller.
                    DriverButton(
                        modifier = Modifier.fillMaxWidth(),
                        state = BannerButtonState(
                            text = stringResource(StringResources.doneButtonText),
                            onClick = onButtonClicked,
                            backgroundColor = AppColors.redLight,
                            contentColor = AppColors.grey500
                        )
                    )
                }
            }
        }
    )
}

@Composable
private fun createSuccessCalneVoMessage(formattedAmount: String, currencySymbol: String): String {
    // The inner format fills the refill string with the amount first and the currency symbol
    // second, for example "250" and the symbol. Its result becomes the second argument of the
    // outer format, between the balance word and the currency word, so argument order must match
    // the placeholders in both string resources.
    return String.format(
        stringResource(StringResources.messageFormat),
        stringResource(StringResources.balanceWord),
        String.format(
            stringResource(StringResources.balanceRefilledFormat),
            formattedAmount,
            currencySymbol
        ),
        stringResource(StringResources.currencyWord)
    )
}
