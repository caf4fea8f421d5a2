/*
 * Shows a list of banks to choose from, driven by a view model. SelectBankScreen collects the view
 * model's state flow and hands it, with the view model's onEvent handler, to SelectBankContent,
 * which picks a body by the state's type. Every user action goes back as a SelectBankEvent: the
 * toolbar back button, a tap on a bank row, or the retry button on the error body. Apart from
 * per-row interaction sources, the UI keeps no state of its own, so the check mark moves only when
 * a new state arrives.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.selectbank

import app.theme4.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.Divider
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.NavigationConfig
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ui.theme.DriverTheme

@Composable
fun SelectBankScreen(viewModel: SelectBankViewModel) {
    // collectAsState recomposes this function on each new emission, and the by delegate reads its
    // current value.
    val screenState by viewModel.screenState.collectAsState()

    // Passing a method reference rather than the view model keeps SelectBankContent usable with
    // any state and handler.
    SelectBankContent(screenState, viewModel::onEvent)
}

@Composable
fun SelectBankContent(screenState: SelectBankState, onEvent: (SelectBankEvent) -> Unit) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(2131951779),
                navigationConfig =
                    NavigationConfig(callback = { onEvent(SelectBankEvent.BackClicked) })
            )
        },
    ) {
        // padding(it) applies the Scaffold's inner padding so the body starts below the toolbar
        // instead of under it.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            color = DriverTheme.colorsLegacy.backgroundMain
        ) {
            when (screenState) {
                is SelectBankState.Error -> ErrorScreenState(onEvent = onEvent)

                is SelectBankState.Content -> Content(content = screenState, onEvent = onEvent)

                // Other states show an empty surface
                else -> {}
            }
        }
    }
}

@Composable
private fun Content(content: SelectBankState.Content, onEvent: (SelectBankEvent) -> Unit) {
    LazyColumn(
        modifier = Modifier.background(color = DriverTheme.colorsLegacy.backgroundMain)
    ) {
        // Each bank becomes one tappable row. A tap only sends BankSelected with that bank, and
        // the check mark follows whatever selectedBank the next state carries.
        items(items = content.banks) {
            // Rows are matched by code, not object identity, so an equal-coded bank in
            // selectedBank still marks its row. When selectedBank is null the right side is null.
            val isSelected = it.code == content.selectedBank?.code
            // Calling remember inside the item lambda gives each list position its own interaction
            // source that survives recomposition, and the ripple reads from it.
            val interactionSource = remember { MutableInteractionSource() }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        onClick = { onEvent(SelectBankEvent.BankSelected(it)) }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            vertical = AppDimens.space20,
                            horizontal = AppDimens.space12
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = it.name,
                        style = DriverTheme.typographyLegacy.body
                    )

                    // The Spacer's weight(1f) takes all leftover row width, pushing the icon to
                    // the far end. Unselected rows show only the name.
                    if (isSelected) {
                        Spacer(modifier = Modifier.weight(1f))

                        // With a null contentDescription, accessibility services treat the check
                        // mark as decorative.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_yes),
                            contentDescription = null,
                            modifier = Modifier.size(AppDimens.textSize24Alt),
                            tint = AppColors.green,
                        )
                    }
                }

                // A divider is drawn under every row, including the last one.
                Divider(
                    color = DriverTheme.colorsLegacy.backgroundNavBar,
                    thickness = AppDimens.space05Alt
                )
            }
        }
    }
}

@Composable
private fun ErrorScreenState(onEvent: (SelectBankEvent) -> Unit) {
    // Fills the whole surface with a titled message and one button. That button only sends
    // ErrorUpdateClick, so what happens next is up to whoever handles the event.
    InfoView(
        modifier = Modifier
            .fillMaxSize(),
        item = InfoViewItem(
            title = stringResource(2131953613),
            description = stringResource(2131953614),
            button = InfoViewItem.Button(
                text = stringResource(2131953612),
                callback = { onEvent(SelectBankEvent.ErrorUpdateClick) })
        )
    )
}
