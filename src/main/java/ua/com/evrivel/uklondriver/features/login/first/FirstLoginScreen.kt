/*
 * Shows the first screen a driver sees before logging in and draws it from a view model's state
 * flow. The entry composable collects that state and passes the view model's event handler to the
 * layout and dialog composables. Those composables never change state themselves: each tap is sent
 * back as a FirstLoginEvent. The layout is a scaffold with a tappable footer line and a scrollable
 * body holding a title, a logo, headings and login and registration buttons. Warning dialogs are
 * chosen from the state's dialogState.
 */
package ua.com.evrivel.uklondriver.features.login.first

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.ui.components.MessageDialog
import app.ui.components.MessageDialogItem
import ui.theme.DriverTheme
import courier.main.animation.DialogColorSchema
import app.text.annotated.joinColoredStrings
import locale.stringResource
import app.theme4.AppColors
import app.theme4.AppDimens
import ua.com.evrivel.uklondriver.R

@Composable
internal fun FirstLoginScreen(viewModel: FirstLoginViewModel) {
    // collectAsState recomposes this function whenever the flow emits a new ScreenState, and the
    // delegate reads the current value.
    val screenState: ScreenState by viewModel.screenState.collectAsState()
    screenState.FirstLoginContent(viewModel::onEvent)
    // Dialogs are composed beside the scaffold rather than inside Content, so a dialog can appear
    // even while showContent is false.
    screenState.HandleDialogs(viewModel::onEvent)
}

@Composable
private fun ScreenState.FirstLoginContent(onEvent: (FirstLoginEvent) -> Unit) {
    Scaffold(
        bottomBar = { Bottom(onEvent) },
        content = { padding ->
            Surface(color = DriverTheme.colorsLegacy.backgroundCard, modifier = Modifier.fillMaxSize()) {
                // When showContent is false only the card-coloured surface and the bottom bar are
                // shown. The scaffold padding passed on keeps the body clear of the bottom bar.
                if (showContent) Content(padding, onEvent)
            }
        }
    )
}

@Composable
private fun Bottom(onEvent: (FirstLoginEvent) -> Unit) {
    val colors = DriverTheme.colorsLegacy
    // The interaction source is remembered so that the same instance survives recompositions. It
    // is paired with indication = null below, so a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The two string resources and the two colours are passed in matching order, the plain text
    // colour first and the red accent second.
    val text = joinColoredStrings(
        stringResource(R.string.first_login_download_rider_app),
        stringResource(R.string.first_login_download_rider_app_action),
        colors.textOnMain,
        AppColors.redLight,
    )

    // The whole line is clickable, not only the action phrase. defaultMinSize gives it a touch
    // area at least space48 tall, and wrapContentHeight then centres the text vertically inside
    // that area.
    Text(
        text = text,
        color = colors.textOnMain,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = AppDimens.textSize14,
            fontWeight = FontWeight.W400
        ),
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = AppDimens.space48)
            .clickable(
                onClick = { onEvent(FirstLoginEvent.DownloadRiderAppClicked) },
                indication = null,
                interactionSource = interactionSource,
            )
            .wrapContentHeight()
    )
}

@Composable
private fun Content(
    values: PaddingValues,
    onEvent: (FirstLoginEvent) -> Unit
) {
    val colors = DriverTheme.colorsLegacy
    // Scaffold padding is applied before the fixed side and top spacing, so both sit inside the
    // scrolling area and add together.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(values)
            .padding(
                start = AppDimens.space12,
                end = AppDimens.space12,
                top = AppDimens.space16,
                bottom = AppDimens.space8
            ),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The title image has a fixed height and a null contentDescription, so accessibility
        // services skip it as decorative.
        Image(
            painter = painterResource(id = R.drawable.all_evrivel_driver_title),
            contentDescription = null,
            modifier = Modifier
                .height(AppDimens.space32)
                .fillMaxWidth()
        )

        // weight(1f) gives this column the height left over after the title. SpaceBetween then
        // pushes the button group to its bottom edge.
        Column(
            modifier = Modifier.fillMaxSize()
                .weight(1f)
                .padding(bottom = AppDimens.space32),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This inner column also takes the remaining weight and centres the logo and headings
            // vertically in the space above the buttons.
            Column(
                modifier = Modifier.weight(1f).fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.all_evrivel_driver_logo),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize()
                )
                Text(
                    text = stringResource(R.string.first_login_evrivel_driver),
                    color = colors.textOnMain,
                    style = TextStyle(fontSize = AppDimens.textSize22, fontWeight = FontWeight.W700)
                )
                Text(
                    modifier = Modifier.padding(top = AppDimens.space8),
                    text = stringResource(R.string.firs_login_evrivel_driver_subtitle),
                    color = colors.textOnMain,
                    style = TextStyle(fontSize = AppDimens.textSize16, fontWeight = FontWeight.W400),
                )
            }

            Column {
                // The login button keeps BannerButtonState's default colours. The registration
                // button below overrides the background and text colours to set it apart.
                DriverButton(
                    modifier = Modifier
                        .padding(top = AppDimens.space16)
                        .fillMaxWidth()
                        .height(AppDimens.space48),
                    state = BannerButtonState(
                        text = stringResource(id = R.string.first_login_login_button),
                        onClick = {
                            onEvent(FirstLoginEvent.LoginClicked)
                        }
                    ),
                )
                DriverButton(
                    modifier = Modifier
                        .padding(top = AppDimens.space12)
                        .fillMaxWidth()
                        .height(AppDimens.space48),
                    state = BannerButtonState(
                        backgroundColor = colors.textOnCard,
                        textColor = colors.textOnMain,
                        text = stringResource(id = R.string.first_login_register_button),
                        onClick = { onEvent(FirstLoginEvent.RegistrationClicked) }
                    )
                )
            }
        }
    }
}

@Composable
private fun ScreenState.HandleDialogs(onEvent: (FirstLoginEvent) -> Unit) {
    // UserWasBlocked is checked with is, and smart casting then lets its messageResId be read.
    // DeviceConnectedOnOtherGateway is matched by equality, so it carries no data. Null means no
    // dialog is shown. Every dialog sends CloseDialogClicked when its button is tapped, and it is
    // left to the view model to clear dialogState.
    when (dialogState) {
        is ScreenState.DialogState.UserWasBlocked ->
            MessageDialog(
                item = MessageDialogItem(
                    title = stringResource(R.string.core_warning),
                    description = stringResource(dialogState.messageResId),
                    colorSchema = DialogColorSchema.RED
                ),
                onButtonClick = { onEvent(FirstLoginEvent.CloseDialogClicked) },
            )

        // This dialog keeps MessageDialogItem's default colour schema, unlike the RED schema used
        // for a blocked user.
        ScreenState.DialogState.DeviceConnectedOnOtherGateway ->
            MessageDialog(
                item = MessageDialogItem(
                    title = stringResource(R.string.first_login_device_connected_on_other_gateway_title),
                    description = stringResource(R.string.first_login_device_connected_on_other_gateway_message)
                ),
                onButtonClick = { onEvent(FirstLoginEvent.CloseDialogClicked) },
            )

        // The null and else branches both draw nothing, so any other dialog state shows no dialog
        // on this screen.
        null -> Unit

        else -> Unit
    }

}
