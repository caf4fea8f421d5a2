/*
 * Renders the step where a user enters and repeats a new password, and shows the dialogs for that
 * step. CreateNewPasswordScreen draws a toolbar, two password fields, a list of validation rules
 * and a Done button. Everything it shows comes from a CreateNewPasswordScreenItem snapshot, and
 * its only local state is the scroll position. Typing is passed back through the item's own change
 * lambdas, while back, visibility and submit actions go to the callbacks passed in. HandleDialogs
 * is a separate composable that turns a NewPasswordViewModel dialog state into either a message
 * dialog or a stay/leave request dialog, so the caller places it next to the screen.
 */
package ua.com.evrivel.uklondriver.features.login.changepassword.newpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.components.BannerButtonState
import components.BaseToolbar
import app.ui.components.DriverButton
import app.ui.components.IconSettings
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import app.ui.components.PasswordPlate
import app.ui.components.PasswordPlateItem
import app.ui.components.RequestDialogItem
import app.ui.components.SimpleText
import app.ui.components.SimpleTextItem
import components.requestDialog
import components.showMessageDialog
import app.theme4.AppColors
import app.theme4.AppDimens
import courier.main.animation.DialogColorSchema
import locale.stringResource
import password.validation.CreateNewPasswordScreenItem
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R

/**
 * Stateless screen: each recomposition rebuilds both fields, the rules and the button from the
 * current item, so any change the user should see must arrive as a new item.
 */
@Composable
fun CreateNewPasswordScreen(
    item: CreateNewPasswordScreenItem,
    onBackPressed: () -> Unit,
    changePasswordCallback: () -> Unit,
    onPasswordVisibilityChanged: () -> Unit,
) {
    // Scaffold hands its content lambda the inner padding as it, and the Surface below applies
    // that padding so the content starts under the toolbar instead of behind it.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(id = R.string.password),
                navigationConfig = NavigationConfig(callback = onBackPressed)
            )
        }
    ) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            color = DriverTheme.colorsLegacy.backgroundMain,
        ) {
            // SpaceBetween on this outer column, together with the weighted inner column, keeps
            // the Done button at the bottom of the screen.
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives this column the height left over after the button and limits it
                // to that height. verticalScroll then scrolls the fields and rules inside that
                // height, so the button stays visible when the content is taller than the screen.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = AppDimens.space12)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        modifier = Modifier.padding(
                            start = AppDimens.space12,
                            top = AppDimens.space16,
                            end = AppDimens.space12,
                        ),
                        text = stringResource(id = R.string.create_new_password),
                        style = DriverTheme.typographyLegacy.bodyStyle,
                    )
                    // First field: ImeAction.Next moves the keyboard on toward the repeat field.
                    // Both fields read the same isPasswordVisible and call the same
                    // onPasswordVisibilityChanged, so tapping either eye icon shows or hides both
                    // passwords together.
                    PasswordPlate(
                        modifier = Modifier.padding(
                            start = AppDimens.space12,
                            top = AppDimens.space8,
                            end = AppDimens.space12,
                        ),
                        item = PasswordPlateItem(
                            password = item.password,
                            placeholder = stringResource(id = R.string.password),
                            imeAction = ImeAction.Next,
                            passwordPattern = item.passwordPattern,
                            inputFieldContentDescription = "Create new password screen first password input field",
                            trailingIconContentDescription = "Create new password screen first password change visibility icon",
                            isPasswordVisible = item.isPasswordVisible,
                            onPasswordChanged = item.onPasswordChanged
                        ),
                        onChangePasswordVisibilityClicked = onPasswordVisibilityChanged
                    )
                    // The rule list sits directly under the first field. An empty list draws
                    // nothing, and the repeat-password label then follows the field straight away.
                    ValidationBlock(item.validationRules)
                    Text(
                        modifier = Modifier.padding(
                            start = AppDimens.space12,
                            top = AppDimens.space36,
                            end = AppDimens.space12,
                        ),
                        text = stringResource(id = R.string.repeat_password),
                        style = DriverTheme.typographyLegacy.bodyStyle,
                    )
                    // Repeat field: it shows an error only when confirmPasswordErrorRes is
                    // non-null, which turns the id into text. A null id leaves passwordError
                    // unset, so no error text appears.
                    PasswordPlate(
                        modifier = Modifier.padding(
                            start = AppDimens.space12,
                            top = AppDimens.space8,
                            end = AppDimens.space12,
                        ),
                        item = PasswordPlateItem(
                            password = item.confirmPassword,
                            placeholder = stringResource(id = R.string.repeat),
                            imeAction = ImeAction.Done,
                            passwordPattern = item.passwordPattern,
                            passwordError = item.confirmPasswordErrorRes?.let { stringResource(id = it) },
                            inputFieldContentDescription = "Create new password screen repeat password input field",
                            trailingIconContentDescription = "Create new password screen repeat password change visibility icon",
                            isShowErrorPadding = true,
                            isPasswordVisible = item.isPasswordVisible,
                            onPasswordChanged = item.onConfirmPasswordChanged
                        ),
                        onChangePasswordVisibilityClicked = onPasswordVisibilityChanged
                    )
                }

                // Whether the button is enabled comes entirely from item. The callback only
                // forwards to changePasswordCallback, so no check of the passwords happens at this
                // level.
                DriverButton(
                    modifier = Modifier
                        .semantics { contentDescription = "Create new password screen continue button" }
                        .fillMaxWidth()
                        .padding(
                            start = AppDimens.space8,
                            top = 0.dp,
                            end = AppDimens.space8,
                            bottom = AppDimens.space12,
                        ),
                    state = BannerButtonState(
                        text = stringResource(id = R.string.done),
                        callback = {
                            changePasswordCallback.invoke()
                        },
                        isEnabled = item.isChangePasswordButtonEnabled
                    ),
                )
            }
        }
    }
}

/**
 * Decides which dialog, if any, is composed for the current dialogState. It must be called on
 * every recomposition, because a dialog disappears as soon as the state stops matching its branch.
 */
@Composable
fun HandleDialogs(
    dialogState: NewPasswordViewModel.ViewState.DialogState?,
    onDialogClosed: () -> Unit,
    onConfirmBackAction: () -> Unit
) {
    // The null and else branches compose nothing. The else branch covers any other DialogState
    // value besides the three matched here.
    when (dialogState) {
        // Both error branches reuse ShowErrorDialog and differ only in the message resource. The
        // title and the red color scheme are the same for both.
        NewPasswordViewModel.ViewState.DialogState.CurrentPasswordErrorDialog -> {
            ShowErrorDialog(R.string.create_new_password_api_error, onDialogClosed)
        }

        NewPasswordViewModel.ViewState.DialogState.GeneralErrorDialog -> {
            ShowErrorDialog(R.string.dialog_trip_event_report_send_error, onDialogClosed)
        }

        // The texts are labelled stay for the negative button and leave for the positive one.
        // onConfirmBackAction and onDialogClosed are passed by position, so swapping them changes
        // which action runs.
        NewPasswordViewModel.ViewState.DialogState.BackActionDialog -> {
            requestDialog(
                RequestDialogItem(
                    title = stringResource(id = R.string.create_new_password_back_action_dialog_title),
                    description = stringResource(id = R.string.create_new_password_back_action_dialog_description),
                    negativeButtonText = stringResource(id = R.string.create_new_password_back_action_dialog_stay),
                    positiveButtonText = stringResource(id = R.string.create_new_password_back_action_dialog_leave),
                ),
                DialogColorSchema.RED,
                onConfirmBackAction,
                onDialogClosed
            )
        }

        null -> {}

        else -> {}
    }
}

/**
 * Builds a red message dialog with the shared something_went_wrong title and the given message,
 * and passes onDismiss through as its action.
 */
@Composable
private fun ShowErrorDialog(messageRes: Int, onDismiss: () -> Unit) {
    showMessageDialog(
        item = MessageDialogItem(
            title = stringResource(id = R.string.something_went_wrong),
            description = stringResource(id = messageRes),
            colorSchema = DialogColorSchema.RED
        ),
        action = onDismiss
    )
}

/**
 * Draws one icon-and-text line for each rule, in list order. The rule's state picks both the icon
 * and the color.
 */
@Composable
private fun ValidationBlock(rules: List<ValidationRuleInfo>) {
    rules.forEach {
        // The when is exhaustive over the three ValidationState values and returns a Pair that is
        // split into imageId and color. For example, a VALID rule gets ic_validation_check with
        // AppColors.shadow, and that color is used for both the text and the icon tint.
        val (imageId, color) = when (it.state) {
            NewPasswordViewModel.PasswordValidationInfo.ValidationState.DEFAULT -> R.drawable.ic_validation_not_check to DriverTheme.colorsLegacy.textInactive
            NewPasswordViewModel.PasswordValidationInfo.ValidationState.VALID -> R.drawable.ic_validation_check to AppColors.shadow
            NewPasswordViewModel.PasswordValidationInfo.ValidationState.INVALID -> R.drawable.ic_error to AppColors.redLight
        }
        // The rule's own contentDescription is set through semantics, so each line exposes its own
        // accessibility label. The text comes from ruleStringRes.
        SimpleText(
            modifier = Modifier
                .semantics { contentDescription = it.contentDescription }
                .padding(
                    start = AppDimens.space12,
                    top = AppDimens.space12,
                    end = AppDimens.space12,
                ),
            item = SimpleTextItem(
                text = stringResource(id = it.ruleStringRes),
                textStyle = DriverTheme.typographyLegacy.subtitleStyle.copy(color = color),
                iconSettings = IconSettings(
                    paddingValues = PaddingValues(end = AppDimens.space8),
                    height = AppDimens.space16,
                    width = AppDimens.space16
                ),
                drawableRes = imageId,
                drawableTint = color,
                backgroundColor = DriverTheme.colorsLegacy.backgroundMain
            )
        )
    }
}
