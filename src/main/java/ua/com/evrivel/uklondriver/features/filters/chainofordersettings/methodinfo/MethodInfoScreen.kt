/*
 * Renders a read-only screen that explains the order-chain and home methods. MethodInfoScreen
 * collects the view model's screen state, reads its current value and passes it, with the view
 * model's onEvent handler, to MethodInfoContent. MethodInfoContent holds no state of its own, so
 * it can be driven by any ScreenState. It shows a toolbar whose back action reports an event, then
 * one InfoBlock for each non-null info entry. Each entry supplies the title and description string
 * ids, and the icon for each entry is fixed.
 */
package ua.com.evrivel.uklondriver.features.filters.chainofordersettings.methodinfo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.NavigationConfig
import locale.stringResource
import ui.theme.DriverTheme

@Composable
fun MethodInfoScreen(viewModel: ChainOfOrdersMethodsInfoViewModel) {
    // collectAsState keeps the subscription only while this composable stays in composition.
    val state = viewModel.screenState.collectAsState()

    // The value is read here through unwrapState, so each new state recomposes this scope and
    // passes a fresh ScreenState down.
    MethodInfoContent(
        state = unwrapState(state), onEvent = viewModel::onEvent,
    )
}

@Composable
fun MethodInfoContent(state: ScreenState, onEvent: (ScreenEvent) -> Unit) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.settings_filters_next_order_title),
                navigationConfig = NavigationConfig {
                    // The back arrow does not navigate by itself. It only sends BackPressedEvent,
                    // and the onEvent handler decides what happens next.
                    onEvent(ScreenEvent.BackPressedEvent)
                }
            )
        },
        content = {
            Surface(
                modifier = Modifier.fillMaxSize().padding(it), color = DriverTheme.colorsLegacy.backgroundCard
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null entry skips its block entirely, and if both entries are null the
                    // column stays empty. The chain block always comes before the home block.
                    state.chainInfo?.let { methodInformation ->
                        InfoBlock(
                            icon = R.drawable.ic_chain_line,
                            title = methodInformation.titleRes,
                            description = methodInformation.descriptionRes
                        )
                    }
                    state.homeInfo?.let { methodInformation ->
                        InfoBlock(
                            icon = R.drawable.ic_home_line,
                            title = methodInformation.titleRes,
                            description = methodInformation.descriptionRes
                        )
                    }
                }
            }
        }
    )
}

@Composable
private fun InfoBlock(@DrawableRes icon: Int, @StringRes title: Int, @StringRes description: Int) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundMain)
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space10),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(AppDimens.textSize24Alt),
            tint = DriverTheme.colorsLegacy.textOnMain
        )

        // Inside a Row only the width of this spacer matters, giving a 12-unit gap between the
        // icon and the title.
        Spacer(modifier = Modifier.size(AppDimens.space12))

        Text(
            text = stringResource(title), style = TextStyle(
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.textSize16,
            )
        )
    }
    Text(
        text = stringResource(description),
        modifier = Modifier.fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundCard)
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space16),
        style = TextStyle(
            color = DriverTheme.colorsLegacy.textOnCard,
            fontSize = AppDimens.textSize16,
        ),

        )
}

/**
 * Reading value during composition registers the read, which is what triggers recomposition when
 * the state changes.
 */
private fun unwrapState(state: State<ScreenState>) = state.value
