/*
 * Renders the phone-number login screen from the view model's state and turns user actions into
 * PhoneNumberEvent values sent back through the view model's onEvent. LoginScreen collects two
 * state flows: the screen state, which drives the form and the current dialog, and a boolean flag
 * that, when true, focuses the phone input, opens the soft keyboard and then asks the view model
 * to reset the flag. LoginContent draws the form inside a Scaffold, and HandleDialogs picks at
 * most one dialog from the screen state's dialogState. Beyond remembered focus and interaction
 * objects, these composables keep no state; changes go through events.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import app.theme4.AppColors
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ripple
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.collectAsState
import numeric.ensurePlusPrefix
import app.theme4.AppDimens
import components.requestDialog
import app.ui.components.DriverIconButton
import app.ui.components.IconButtonItem
import components.showMessageDialog
import app.ui.components.MessageDialogItem
import app.ui.components.RequestDialogItem
import courier.main.animation.DialogColorSchema
import locale.stringResource
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.login.phonenumber.ScreenState
import ua.com.evrivel.uklondriver.features.login.phonenumber.PhoneNumberViewModel
import phone2.MaskVisualTransformation

/**
 * Entry composable for the screen; it reads both flows and passes the same FocusRequester to the
 * content so the effect below can focus the field the content draws.
 */
@Composable
fun LoginScreen(viewModel: PhoneNumberViewModel) {
    // collectAsState subscribes to the flow and recomposes this function whenever a new
    // ScreenState is emitted, so state.value is always the latest emission.
    val state = viewModel.screenState.collectAsState()
    // The value of this flow is used only as a trigger to focus the phone input and show the
    // keyboard.
    val isFocusRequested = viewModel.passkeyPopupFlow.collectAsState()

    // The controller can be null when no soft keyboard controller is provided in the composition,
    // which is why show() is called through a safe call below.
    val keyboard = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the instance attached to the
    // text field is the same one the effect later calls requestFocus on.
    val focusRequester: FocusRequester = remember { FocusRequester() }
    // Keyed on the flag value, the effect restarts only when the value changes; a false-to-true
    // change runs the body once, while a true that stays true does not run it again.
    LaunchedEffect(key1 = isFocusRequested.value) {
        if (isFocusRequested.value) {
            // requestFocus only works if this requester is attached with Modifier.focusRequester
            // in the current composition; Compose throws IllegalStateException when it is not
            // attached.
            focusRequester.requestFocus()
            keyboard?.show()
            // Sending the reset lets the flag return to false, so a later true changes the effect
            // key again and focuses the field once more; without it a second request would be
            // ignored.
            viewModel.onEvent(PhoneNumberEvent.ResetShowKeyboard)
        }
    }

    // Content and dialogs are both composed on every recomposition from the same snapshot of the
    // state, and events from either go to the same onEvent.
    LoginContent(state.value, focusRequester, viewModel::onEvent)
    // With dialogState null, this call draws nothing extra.
    HandleDialogs(state.value.dialogState, viewModel::onEvent)
}

/**
 * Wraps the form in a Scaffold and a full-size Surface with the legacy main background colour.
 */
@Composable
fun LoginContent(
    screenState: ScreenState,
    focusRequester: FocusRequester,
    onEvent: (PhoneNumberEvent) -> Unit
) {
    // The Scaffold's contentPadding is applied to the Surface so the form is offset by whatever
    // space the Scaffold reserves.
    Scaffold { contentPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            color = DriverTheme.colorsLegacy.backgroundMain
        ) {
            // LoginFormContent returns a composable function value that the trailing parentheses
            // invoke at once; note its arguments come in the order state, onEvent, focusRequester,
            // unlike this function's own parameters.
            LoginFormContent(screenState, onEvent, focusRequester)()
        }
    }
}

/**
 * Lays out one row: a tappable country-code cell on the left, the masked phone input taking the
 * remaining width, an optional debug icon over the input's end, and an optional passkey button.
 */
@Composable
fun PhoneNumberCell(
    screenState: ScreenState,
    focusRequester: FocusRequester,
    onEvent: (PhoneNumberEvent) -> Unit
) {
    // Colours and typography are read once here and reused by every child below.
    val mainColor = DriverTheme.colorsLegacy
    val mainTypography = DriverTheme.typographyLegacy

    // Both inner rows are vertically centred so the 56-wide-height cells line up.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        /*Country code cell*/
        Row(
            modifier = Modifier
                .height(AppDimens.space56Wide)
                .background(mainColor.backgroundCard)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onEvent(PhoneNumberEvent.CountryCodeClicked) }
                )
                .padding(start = AppDimens.space12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag drawable is fixed in this code and does not change with
            // screenState.countryCode.
            Image(
                painter = painterResource(id = R.drawable.img_ua_flag),
                contentDescription = null
            )

            // The value shown here comes from screenState.countryCode, while the input below edits
            // screenState.phoneNumber.
            Text(
                text = screenState.countryCode.ensurePlusPrefix(),
                modifier = Modifier
                    .padding(horizontal = AppDimens.space8)
                    .align(Alignment.CenterVertically),
                color = mainColor.textOnMain,
                style = mainTypography.bodyStyle()
            )

            // The arrow is tinted with the same text colour as the country code so both follow the
            // theme.
            Image(
                painter = painterResource(id = ua.com.evrivel.uklondriver.R.drawable.icon_arrow_right),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = mainColor.textOnMain)
            )
        }

        // SpaceBetween pushes the passkey button, when present, to the far end after the weighted
        // input box.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the box all width left after the passkey button and spacer; when
            // the button is hidden the box fills the row. The Box lets the debug icon overlay the
            // text field.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(AppDimens.space56Wide)
                    .padding(end = AppDimens.space8),
                contentAlignment = Alignment.TopStart
            ) {
                // The field shows screenState.phoneNumber as stored and forwards each edit as
                // PhoneNumberInputChanged, so the text changes only when the view model emits a
                // new state. The mask affects display only; the mask must be non-empty because its
                // first character is passed to MaskVisualTransformation, and indexing an empty
                // string throws StringIndexOutOfBoundsException.
                TextField(
                    value = screenState.phoneNumber,
                    onValueChange = { onEvent(PhoneNumberEvent.PhoneNumberInputChanged(it)) },
                    modifier = Modifier.focusRequester(focusRequester),
                    textStyle = mainTypography
                        .bodyStyle()
                        .copy(color = mainColor.textOnMain),
                    placeholder = {
                        Text(
                            text = screenState.phoneNumberPlaceholder.phoneNumberMask,
                            color = DriverTheme.colorsLegacy.textOnCard,
                            lineHeight = AppDimens.textSize20,
                            style = DriverTheme.typographyLegacy.bodyStyle()
                        )
                    },
                    visualTransformation = MaskVisualTransformation(
                        screenState.phoneNumberPlaceholder.phoneNumberMask,
                        screenState.phoneNumberPlaceholder.phoneNumberMask[0]
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    maxLines = 1,
                    shape = RoundedCornerShape(
                        topEnd = AppDimens.space8Second,
                        bottomEnd = AppDimens.space8Second
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = mainColor.backgroundCard,
                        cursorColor = AppColors.green,
                        focusedIndicatorColor = mainColor.backgroundNavBar,
                        unfocusedIndicatorColor = mainColor.backgroundNavBar
                    )
                )

                // The debug icon is composed only while isNeedShowDebugMenu is true; its clickable
                // uses indication = null, so a tap sends DebugMenuClicked without a ripple, and it
                // sits at the box's end over the input.
                if (screenState.isNeedShowDebugMenu) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_uft_logo),
                        contentDescription = null,
                        modifier = Modifier
                            .size(AppDimens.space44)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onEvent(PhoneNumberEvent.DebugMenuClicked) }
                            )
                            .align(Alignment.CenterEnd),
                        contentScale = ContentScale.Inside,
                        colorFilter = ColorFilter.tint(mainColor.textOnCard)
                    )
                }
            }

            // The passkey button and its trailing 8 spacer appear together only when
            // isPasskeyAvailable is true, so the input's end gap shrinks when passkeys are
            // unavailable.
            if (screenState.isPasskeyAvailable) {
                DriverIconButton(
                    modifier = Modifier.size(AppDimens.space56Wide),
                    item = IconButtonItem(
                        iconRes = R.drawable.ic_passkey,
                        tint = AppColors.green,
                        background = mainColor.backgroundCard
                    ),
                    onClick = { onEvent(PhoneNumberEvent.PasskeyClicked) }
                )

                // Keeps an 8 gap between the passkey button and the row's end.
                Spacer(modifier = Modifier.width(AppDimens.space8))
            }
        }
    }
}

/**
 * Maps each dialogState value to one message or request dialog and routes its buttons to events.
 * Callbacks here only send events; this function keeps composing a dialog for as long as
 * dialogState holds that value.
 */
@Composable
fun HandleDialogs(
    dialogState: ScreenState.DialogState?,
    onEvent: (PhoneNumberEvent) -> Unit
) {
    // Used as a statement, so a dialogState value with no branch would simply show nothing.
    when (dialogState) {
        // No dialog is requested; nothing is composed.
        null -> Unit
        // Generic error with fixed strings and the RED colour schema; submit sends
        // OkButtonClicked.
        ScreenState.DialogState.DefaultErrorDialog -> {
            showMessageDialog(
                MessageDialogItem(
                    title = stringResource(id = ua.com.evrivel.uklondriver.R.string.warning_title),
                    description = stringResource(id = ua.com.evrivel.uklondriver.R.string.dialog_message_error),
                    buttonText = stringResource(id = ua.com.evrivel.uklondriver.R.string.btn_dialog_default_submit),
                    colorSchema = DialogColorSchema.RED
                ),
                onSubmit = { onEvent(PhoneNumberEvent.OkButtonClicked) }
            )
        }

        is ScreenState.DialogState.ErrorDialog -> {
            // Same layout as the generic error, but title and description come from resource ids
            // carried by the state, so each error supplies its own text.
            showMessageDialog(
                MessageDialogItem(
                    title = stringResource(id = dialogState.titleRes),
                    description = stringResource(id = dialogState.descriptionRes),
                    buttonText = stringResource(id = ua.com.evrivel.uklondriver.R.string.btn_dialog_default_submit),
                    colorSchema = DialogColorSchema.RED
                ),
                onSubmit = { onEvent(PhoneNumberEvent.OkButtonClicked) }
            )
        }

        // No colorSchema is passed, so MessageDialogItem's default schema is used here, unlike the
        // two error dialogs.
        ScreenState.DialogState.NoPasskeyAvailableDialog -> {
            showMessageDialog(
                MessageDialogItem(
                    title = stringResource(id = R.string.login_dialog_passkey_not_available_title),
                    description = stringResource(id = R.string.login_dialog_passkey_not_available),
                    buttonText = stringResource(id = R.string.btn_dialog_passkey_not_available)
                ),
                onSubmit = { onEvent(PhoneNumberEvent.OkButtonClicked) }
            )
        }

        // Back press and outside taps are both disabled, so the dialog's button, which sends
        // UpdateAppClicked, is its only control.
        ScreenState.DialogState.OldVersionCodeUpdateRequestDialog -> {
            showMessageDialog(
                MessageDialogItem(
                    title = stringResource(R.string.dynamic_feature_update_dialog_title),
                    description = stringResource(R.string.dynamic_feature_update_dialog_description),
                    buttonText = stringResource(id = R.string.dynamic_feature_update_dialog_btn_update)
                ),
                onSubmit = { onEvent(PhoneNumberEvent.UpdateAppClicked) },
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false
                )
            )
        }

        // Shown when the location permission was not granted; submit sends the same
        // OkButtonClicked as the error dialogs, so the view model cannot tell them apart by event.
        ScreenState.DialogState.LocationPermissionNotGranted -> {
            showMessageDialog(
                MessageDialogItem(
                    title = stringResource(R.string.warning_title),
                    description = stringResource(R.string.map_dialog_permission_not_granted),
                    buttonText = stringResource(R.string.btn_dialog_default_submit)
                ),
                onSubmit = { onEvent(PhoneNumberEvent.OkButtonClicked) }
            )
        }

        // Only outside taps are disabled; back press keeps the DialogProperties default. The
        // positive button sends CollectLocationReasonShown.
        ScreenState.DialogState.CollectLocationReasonDialog -> {
            requestDialog(
                dialogItem = RequestDialogItem(
                    title = stringResource(R.string.map_dialog_permission_title),
                    description = stringResource(R.string.map_dialog_permission_description),
                    drawableResId = R.drawable.img_location_request,
                    positiveButtonText = stringResource(R.string.btn_dialog_ok),
                    negativeButtonText = "",
                    isNegativeBtnOptional = true
                ),
                onPositiveClick = { onEvent(PhoneNumberEvent.CollectLocationReasonShown) },
                properties = DialogProperties(dismissOnClickOutside = false)
            )
        }

        // No properties argument is passed, so requestDialog's own default applies; the dialog has
        // only a positive action.
        ScreenState.DialogState.GrantNotificationPermissionApi33Dialog -> {
            requestDialog(
                dialogItem = RequestDialogItem(
                    title = stringResource(R.string.notification_permission_show_denial_info_dialog_title),
                    description = stringResource(R.string.notification_permission_show_denial_info_dialog_message),
                    drawableResId = R.drawable.img_notice_request,
                    positiveButtonText = stringResource(R.string.btn_dialog_default_submit),
                    negativeButtonText = "",
                    isNegativeBtnOptional = true
                ),
                onPositiveClick = { onEvent(PhoneNumberEvent.NotificationPermissionApi33CustomDialogSubmitted) }
            )
        }

        // Two-button request: the positive and negative actions send separate Submitted and
        // Declined events.
        ScreenState.DialogState.NotificationPermissionNotGrantedApi33Dialog -> {
            requestDialog(
                dialogItem = RequestDialogItem(
                    title = stringResource(R.string.notification_permission_request_dialog_title),
                    description = stringResource(R.string.notification_permission_request_dialog_message),
                    drawableResId = R.drawable.img_notice,
                    positiveButtonText = stringResource(id = R.string.btn_dialog_notification_permission_submit),
                    negativeButtonText = stringResource(R.string.btn_dialog_later)
                ),
                onPositiveClick = { onEvent(PhoneNumberEvent.RequiredToShowNotificationsApi33Submitted) },
                onNegativeClick = { onEvent(PhoneNumberEvent.RequiredToShowNotificationsApi33Declined) },
            )
        }

        // Passes an explicit default DialogProperties, with Submitted and Postponed events for the
        // two buttons.
        ScreenState.DialogState.NotificationsPermissionDialog -> {
            requestDialog(
                dialogItem = RequestDialogItem(
                    title = stringResource(R.string.login_notification_permission_title),
                    description = stringResource(R.string.login_notification_permission_description),
                    positiveButtonText = stringResource(R.string.login_notification_permission_positive_btn_text),
                    negativeButtonText = stringResource(R.string.btn_dialog_postpone)
                ),
                onPositiveClick = { onEvent(PhoneNumberEvent.NotificationPermissionUpToApi32Submitted) },
                onNegativeClick = { onEvent(PhoneNumberEvent.NotificationPermissionUpToApi32Postponed) },
                properties = DialogProperties()
            )
        }

        // Same shape as the notification dialog above, but with its own message and Submitted and
        // Postponed events.
        ScreenState.DialogState.DrawOverlaysMiuiPermissionDialog -> {
            requestDialog(
                dialogItem = RequestDialogItem(
                    title = stringResource(id = R.string.warning_title),
                    description = stringResource(R.string.draw_overlay_settings_dialog_message),
                    positiveButtonText = stringResource(R.string.btn_dialog_drawing_permission_show),
                    negativeButtonText = stringResource(R.string.btn_dialog_postpone)
                ),
                onPositiveClick = { onEvent(PhoneNumberEvent.DrawOverlaysMiuiSettingsDialogSubmitted) },
                onNegativeClick = { onEvent(PhoneNumberEvent.DrawOverlaysMiuiSettingsDialogPostponed) }
            )
        }

        // This case is drawn by OverlayPermissionDialog, which picks the button label by platform
        // version.
        ScreenState.DialogState.DrawOverlayPermissionDialog -> OverlayPermissionDialog(onEvent)

        // Outside taps are disabled, back press is not; OK sends FullScreenIntentDialogOkClicked.
        ScreenState.DialogState.FullScreenIntentPermissionDialog -> {
            requestDialog(
                dialogItem = RequestDialogItem(
                    title = stringResource(R.string.app_overlay_to_other_apps_permission_title),
                    description = stringResource(R.string.app_overlay_to_other_apps_permission_message),
                    drawableResId = R.drawable.ic_exclamation_dialog,
                    positiveButtonText = stringResource(id = R.string.btn_dialog_default_submit),
                    negativeButtonText = "",
                    isNegativeBtnOptional = true
                ),
                onPositiveClick = { onEvent(PhoneNumberEvent.FullScreenIntentDialogOkClicked) },
                properties = DialogProperties(dismissOnClickOutside = false)
            )
        }

        // Same properties as the dialog above but with a warning title, no image and a distinct
        // FullScreenIntentAlertOkClicked event.
        ScreenState.DialogState.FullScreenIntentPermissionAlert -> {
            requestDialog(
                dialogItem = RequestDialogItem(
                    title = stringResource(R.string.warning_title),
                    description = stringResource(R.string.app_overlay_to_other_apps_permission_alert_message),
                    positiveButtonText = stringResource(id = R.string.btn_dialog_default_submit),
                    negativeButtonText = "",
                    isNegativeBtnOptional = true
                ),
                onPositiveClick = { onEvent(PhoneNumberEvent.FullScreenIntentAlertOkClicked) },
                properties = DialogProperties(dismissOnClickOutside = false)
            )
        }

        // Back press and outside taps are both disabled, so only OK or Cancel close it, sending
        // the unfinished-registration positive or negative event.
        ScreenState.DialogState.OtcUnfinishedRegistration -> {
            requestDialog(
                dialogItem = RequestDialogItem(
                    title = stringResource(R.string.warning_title),
                    description = stringResource(R.string.login_otc_profile_not_exist),
                    positiveButtonText = stringResource(R.string.btn_dialog_ok),
                    negativeButtonText = stringResource(R.string.common_cancel)
                ),
                onPositiveClick = { onEvent(PhoneNumberEvent.UnfinishedRegistrationDialogPositiveButtonClicked) },
                onNegativeClick = { onEvent(PhoneNumberEvent.UnfinishedRegistrationDialogNegativeButtonClicked) },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        }

        is ScreenState.DialogState.ProceedToFinishRegistrationDialog -> {
            // Shows the same strings as the case above but sends different events; the positive
            // event carries the authMe value held by this dialog state, captured when the lambda
            // was created.
            requestDialog(
                dialogItem = RequestDialogItem(
                    title = stringResource(R.string.warning_title),
                    description = stringResource(R.string.login_otc_profile_not_exist),
                    positiveButtonText = stringResource(R.string.btn_dialog_ok),
                    negativeButtonText = stringResource(R.string.common_cancel)
                ),
                onPositiveClick = { onEvent(
                    PhoneNumberEvent.ProceedToFinishRegistrationDialogPositiveButtonClicked(dialogState.authMe)
                ) },
                onNegativeClick = { onEvent(PhoneNumberEvent.ProceedToFinishRegistrationDialogNegativeButtonClicked) },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        }
    }
}

/**
 * Chooses the positive button label by platform version, then shows a two-button overlay
 * permission request.
 */
@Composable
private fun OverlayPermissionDialog(onEvent: (PhoneNumberEvent) -> Unit) {
    // On versions below Build.VERSION_CODES.M (API 23) the other-action label is used, otherwise
    // the show-permission label. Despite its name, the value becomes the positive button's text.
    val optionalNegativeText = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        stringResource(R.string.btn_dialog_other_action)
    else
        stringResource(R.string.btn_dialog_drawing_permission_show)

    // Positive sends DrawOverlayDialogSubmitted and negative sends DrawOverlayDialogPostponed
    // whatever label was chosen, so only the button text depends on the version.
    requestDialog(
        dialogItem = RequestDialogItem(
            title = stringResource(R.string.app_overlay_permission_title),
            description = stringResource(R.string.app_overlay_permission_message),
            drawableResId = R.drawable.img_notice_request,
            positiveButtonText = optionalNegativeText,
            negativeButtonText = stringResource(R.string.btn_dialog_postpone)
        ),
        onPositiveClick = { onEvent(PhoneNumberEvent.DrawOverlayDialogSubmitted) },
        onNegativeClick = { onEvent(PhoneNumberEvent.DrawOverlayDialogPostponed) }
    )
}
