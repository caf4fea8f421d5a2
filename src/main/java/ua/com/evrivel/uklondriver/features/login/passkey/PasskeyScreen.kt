/*
 * Shows the passkey screen from one state flow in PasskeyViewModel and sends every user action
 * back as a PasskeyAction through the view model's onEvent. CreatePasskeyScreen reads the state
 * and passes it to two renderers. The scaffolded body shows one of three views: a create prompt, a
 * list of saved passkeys, or a load error. It can also show nothing. HandleDialogs draws an error
 * or delete-confirmation dialog over the body. The only local state is each row's swipe position,
 * and a dialog stays up for as long as dialogState holds it, so it closes only when the view model
 * replaces that state.
 */
package ua.com.evrivel.uklondriver.features.login.passkey

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyAction.BackClickedAction
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyAction.CreateClickedAction
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyAction.DeletePasskeyClickedAction
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyAction.DeletePasskeyDialogApprovedAction
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyAction.DeletePasskeyDialogDeniedAction
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyAction.DialogOkClickedAction
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyAction.PasskeyLongTapAction
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyAction.ReloadAvailablePasskeysClickedAction
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyAction.SkipClickedAction
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyScreenState.PasskeyContent.CreatePasskeyContent as CreatePasskeyContentState
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyScreenState.PasskeyDialogState.CommonErrorDialogState
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyScreenState.PasskeyDialogState.DeleteCredentialApprovalDialogState
import app.ui.SwipeDirection
import swipe.RevealSwipe
import swipe.maxRevealWidth
import swipe.rememberSwipeState
import swipe.snapToStart
import app.ui.components.DriverButton
import app.ui.components.BannerButtonState
import app.ui.components.RequestDialogItem
import app.ui.components.TextButtonItem
import app.ui.components.TwoTextFieldsItem
import app.ui.components.TextButton
import app.ui.components.ComposeRequestDialog
import app.ui.components.SwipeActionButtonDelete
import app.ui.components.MessageDialog
import app.ui.components.MessageDialogItem
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.TwoTextFields
import app.ui.components.NavigationConfig
import components.BaseToolbar
import courier.main.animation.DialogColorSchema
import passkey4.PasskeyInfoContent
import locale.stringResource
import ui.theme.DriverTheme
import app.theme4.AppDimens

@Composable
fun CreatePasskeyScreen(viewModel: PasskeyViewModel) {
    // collectAsState recomposes this function on each new emission, and the delegated state is
    // read fresh at each use below, so the content and the dialogs always come from the same
    // snapshot.
    val state by viewModel.screenState.collectAsState()

    CreatePasskeyContent(
        state = state,
        onEvent = viewModel::onEvent,
    )

    // Dialogs are driven by the same state as the body, so whatever view the state selects stays
    // on screen behind an open dialog.
    HandleDialogs(
        dialogState = state.dialogState,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Turns the dialog part of the state into at most one dialog, and every button forwards a single
 * action to onEvent.
 */
@Composable
fun HandleDialogs(dialogState: PasskeyScreenState.PasskeyDialogState?, onEvent: (PasskeyAction) -> Unit) {
    when (dialogState) {
        CommonErrorDialogState -> {
            MessageDialog(
                MessageDialogItem(
                    title = stringResource(locale.R.string.driver_common_common_error),
                    description = stringResource(locale.R.string.driver_passkey_generic_error),
                    colorSchema = DialogColorSchema.RED,
                    buttonText = stringResource(locale.R.string.driver_common_ok),
                ),
                onButtonClick = { onEvent.invoke(DialogOkClickedAction) },
            )
        }

        is DeleteCredentialApprovalDialogState -> {
            // The credential id and removal method are read back from the dialog state, not from a
            // row, so the view model gets them with the approval without keeping its own copy. The
            // deny action also carries removalMethod.
            ComposeRequestDialog(
                item = RequestDialogItem(
                    title = stringResource(locale.R.string.driver_common_deleting),
                    description = stringResource(locale.R.string.driver_passkey_delete_dialog_description),
                    negativeButtonText = stringResource(locale.R.string.driver_common_cancel),
                    positiveButtonText = stringResource(locale.R.string.driver_common_delete),
                ),
                colorSchema = DialogColorSchema.RED,
                onPositiveClick = { onEvent.invoke(DeletePasskeyDialogApprovedAction(dialogState.credentialId, dialogState.removalMethod)) },
                onNegativeClick = { onEvent.invoke(DeletePasskeyDialogDeniedAction(dialogState.removalMethod)) }
            )

        }

        // With no dialog in the state, nothing is drawn.
        null -> {}
    }
}

@Composable
private fun CreatePasskeyContent(state: PasskeyScreenState, onEvent: (PasskeyAction) -> Unit) {
    // The toolbar shows a back arrow only when showToolbarBackButton is true. With a null
    // navigationConfig, no BackClickedAction can be sent from the toolbar.
    Scaffold(
        topBar = {
            val title = stringResource(locale.R.string.driver_passkey_screen_toolbar)
            val navigationConfig = if (state.showToolbarBackButton) NavigationConfig(callback = {
                onEvent.invoke(BackClickedAction)
            }) else null
            BaseToolbar(
                title = title,
                navigationConfig = navigationConfig,
            )
        },
        content = { padding ->
            Surface(modifier = Modifier.fillMaxSize().padding(padding), color = DriverTheme.colorsLegacy.backgroundCard) {
                when (state.content) {
                    is CreatePasskeyContentState -> CreatePasskey(state.content.showSkipButton, onEvent)
                    is AvailablePasskeysContent -> AvailablePasskeys(state.content, onEvent)
                    // The reload button on the error view sends
                    // ReloadAvailablePasskeysClickedAction to fetch the passkey list again.
                    LoadAvailablePasskeysError -> LoadError(onEvent)
                    // Null content leaves only the empty card-coloured surface inside the scaffold
                    // padding.
                    null -> {}
                }
            }
        }
    )
}

@Composable
private fun AvailablePasskeys(content: AvailablePasskeysContent, onEvent: (PasskeyAction) -> Unit) {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list only the height left after the bottom column is measured. A
        // long list then scrolls inside that space and never pushes the create button off screen.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(AppDimens.space12),
            verticalArrangement = Arrangement.spacedBy(AppDimens.space8)
        ) {
            // Rows have no explicit key, so LazyColumn ties remembered state to position. For
            // example, after the passkey at index 0 is deleted, the one from index 1 moves into
            // slot 0 and inherits that slot's swipe state, which PasskeyItem then resets.
            items(content.passkeys) { passkey ->
                PasskeyItem(
                    passkey = passkey,
                    onDelete = { onEvent(DeletePasskeyClickedAction(passkey.id)) },
                    onLongTap = { onEvent(PasskeyLongTapAction(passkey.id)) }
                )
            }
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The limit message and the disabled button both follow isCreateButtonEnabled, so the
            // message appears exactly when creating is blocked.
            if (!content.isCreateButtonEnabled) {
                Text(
                    text = stringResource(locale.R.string.driver_passkey_limit_reached),
                    modifier = Modifier.fillMaxWidth().padding(AppDimens.space8),
                    textAlign = TextAlign.Center,
                    style = DriverTheme.typographyLegacy.bodyStyle
                )
            }
            // The button stays visible at the limit but cannot be pressed, because enabled takes
            // the same flag.
            DriverButton(
                modifier = Modifier.padding(AppDimens.space8).fillMaxWidth(),
                state = BannerButtonState(
                    text = stringResource(locale.R.string.driver_passkey_create_button),
                    onClick = { onEvent(CreateClickedAction) },
                    enabled = content.isCreateButtonEnabled
                )
            )
        }
    }
}

@Composable
private fun CreatePasskey(isCreateButtonEnabled: Boolean, onEvent: (PasskeyAction) -> Unit) {

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        // PasskeyInfoContent receives a string resource id instead of resolved text.
        PasskeyInfoContent(
            modifier = Modifier.fillMaxWidth(),
            textRes = locale.R.string.driver_passkey_info_description
        )

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Unlike the list view, no enabled flag is passed here.
            DriverButton(
                modifier = Modifier.padding(AppDimens.space8).fillMaxWidth(),
                state = BannerButtonState(
                    text = stringResource(locale.R.string.driver_passkey_create_button),
                    onClick = { onEvent(CreateClickedAction) }
                )
            )

            // Despite the parameter name, this only shows or hides the cancel text button, which
            // sends SkipClickedAction. The create button above is always enabled on this screen.
            // The caller passes showSkipButton here.
            if (isCreateButtonEnabled) {
                // The cancel button has a fixed height of space44 and no top padding, so it sits
                // right under the create button.
                TextButton(
                    modifier = Modifier
                        .padding(
                            start = AppDimens.space8,
                            end = AppDimens.space8,
                            bottom = AppDimens.space8
                        )
                        .height(AppDimens.space44),
                    item = TextButtonItem(
                        text = stringResource(locale.R.string.driver_common_cancel_caps),
                        callback = { onEvent(SkipClickedAction) }
                    )
                )
            }
        }
    }
}

@Composable
private fun LoadError(onEvent: (PasskeyAction) -> Unit) {
    // Full-screen error with an image, and a single button whose only job is to ask for the list
    // again.
    InfoView(
        item = InfoViewItem(
            title = stringResource(locale.R.string.driver_passkey_load_error_title),
            description = stringResource(locale.R.string.driver_passkey_load_error_description),
            imageRes = courier.main.R.drawable.ic_panic_300x300_withpadding,
            button = InfoViewItem.Button(
                text = stringResource(locale.R.string.driver_passkey_load_error_button),
                callback = { onEvent(ReloadAvailablePasskeysClickedAction) }
            )
        )
    )
}

/**
 * combinedClickable needs the experimental foundation opt-in to give the row a long-press handler.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PasskeyItem(
    passkey: AvailablePasskeysContent.Passkey,
    onDelete: (() -> Unit)?,
    onLongTap: (() -> Unit)?
) {

    // Swipe state is remembered per list slot, not per passkey, because the list items have no
    // key.
    val swipeState = rememberSwipeState()

    // Runs on first composition and again whenever a passkey not equal to the previous one is
    // passed, snapping a revealed row shut. This keeps a swipe from the passkey that used to sit
    // in this slot from showing on the new one.
    LaunchedEffect(passkey) {
        swipeState.snapToStart()
    }

    // This scope is tied to the row's composition, so a reset launched from a click is cancelled
    // if the row leaves composition.
    val scope = rememberCoroutineScope()

    // The click handlers are not coroutines, so the snap back to start is launched on the row's
    // scope instead of being called directly.
    val onRevealStateReset: () -> Unit = {
        scope.launch { swipeState.snapToStart() }
    }

    // Only an end-to-start swipe uncovers the delete button, and how far it opens is set by
    // maxRevealWidth.
    RevealSwipe(
        enabled = true,
        swipeConfig = maxRevealWidth(),
        swipeDirections = setOf(SwipeDirection.EndToStart),
        backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
        state = swipeState,
        actionButton = {
            SwipeActionButtonDelete(
                modifier = Modifier.fillMaxHeight(),
                onClick = {
                    onRevealStateReset()
                    onDelete?.invoke()
                },
            )
        },
        content = {
            TwoTextFields(
                modifier = Modifier
                    .defaultMinSize(minHeight = AppDimens.space56)
                    .background(DriverTheme.colorsLegacy.backgroundMain)
                    .fillMaxWidth()
                    .combinedClickable(
                        onClick = {},
                        onLongClick = {
                            onRevealStateReset()
                            onLongTap?.invoke()
                        }
                    ),
                item = TwoTextFieldsItem(
                    text1 = TwoTextFieldsItem.TextValue(
                        text = passkey.deviceName,
                        textStyle = TextStyle(
                            color = DriverTheme.colorsLegacy.textOnMain,
                            fontSize = AppDimens.titleTextSize,
                            lineHeight = AppDimens.textSize24
                        )
                    ),
                    text2 = if (passkey.isCurrentDevice) {
                        // The "current" label goes on the second line only for the device marked
                        // isCurrentDevice, and other devices pass null, so no second text is
                        // given.
                        TwoTextFieldsItem.TextValue(
                            text = stringResource(locale.R.string.driver_common_current),
                            textStyle = TextStyle(
                                color = DriverTheme.colorsLegacy.textOnCard,
                                fontSize = AppDimens.titleTextSize,
                                lineHeight = AppDimens.textSize24
                            )
                        )
                    } else {
                        null
                    },
                )
            )
        }
    )
}
