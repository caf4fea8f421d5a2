/*
 * Turns a main-screen event into one modal dialog and connects each button to the matching handler
 * in DialogsCallbacks. showDialog is the only public entry point. It chooses a private builder,
 * and the builder resolves the string resources and passes them to the shared requestDialog (two
 * buttons) or showMessageDialog (one button). Every two-button dialog here turns off dismissal by
 * back press and by tapping outside, so the user can close it only with a button. Events that have
 * no branch show nothing.
 */
package app.courier.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.analytics.impl.R
import app.main.state.MainScreenEvent
import app.ui.components.MessageDialogItem
import app.ui.components.RequestDialogItem
import app.ui.components.requestDialog
import app.ui.components.showMessageDialog
import courier.main.animation.DialogColorSchema
import locale.stringResource

/**
 * Because this is composable, the current event is matched again on every recomposition. The
 * dialog is shown for as long as the caller keeps passing the same event, and it goes away once
 * the caller passes an event that falls into else.
 */
@Composable
fun showDialog(
    dialogState: MainScreenEvent,
    callbacks: DialogsCallbacks,
) {
    when (dialogState) {
        MainScreenEvent.MainScreenOnboardingSkip -> {
            mainScreenOnboardingSkip(
                onNegative = callbacks.onMainScreenOnboardingSkipNegative,
                onPositive = callbacks.onMainScreenOnboardingSkipPositive
            )
        }

        MainScreenEvent.MainScreenOnboardingCompleted -> {
            mainScreenOnboardingCompleted(
                onNegative = callbacks.onMainScreenOnboardingCompletedNegative,
                onPositive = callbacks.onMainScreenOnboardingCompletedPositive
            )
        }

        // This shares the image-and-read-more layout of the onboarding dialogs. It always shows
        // both buttons because its negative handler is never null.
        MainScreenEvent.PurchaseInCashOnboarding -> purchaseInCashInfoDialog(
            onNegative = callbacks.onPurchaseInCashNegative,
            onPositive = callbacks.onPurchaseInCashPositive
        )

        is MainScreenEvent.ActivityOnboarding -> {
            // The callback named onActivityNegative becomes onUrlClick and receives the event's
            // url. Whether this dialog has a negative action therefore depends on that url.
            onboardingDialog(
                titleResId = R.string.activity_onboarding_title,
                drawableResId = R.drawable.activity_onboarding,
                onUrlClick = callbacks.onActivityNegative,
                onPositive = callbacks.onActivityPositive,
                url = dialogState.url
            )
        }

        is MainScreenEvent.HighDemandAreasOnboarding -> {
            onboardingDialog(
                titleResId = R.string.hdz_onboarding,
                drawableResId = R.drawable.high_demand_areas_onboarding,
                onUrlClick = callbacks.onHighDemandAreasNegative,
                onPositive = callbacks.onHighDemandAreasPositive,
                url = dialogState.url
            )
        }

        MainScreenEvent.ExitFastSearchConfirmation -> {
            exitFastSearchConfirmationDialog(
                onNegative = callbacks.onExitFastSearchExitNegative,
                onPositive = callbacks.onExitFastSearchExitPositive,
            )
        }

        MainScreenEvent.Sos -> sosDialog(
            onNegative = callbacks.onSosNegative,
            onPositive = callbacks.onSosPositive,
        )

        // The success branch and all three error branches send their single button to the same
        // onDialogClosed handler.
        MainScreenEvent.SosSuccess -> sosSuccessDialog(callbacks.onDialogClosed)
        // This is the only error branch that overrides the RED default of errorMessageDialog, so
        // an already-sent SOS is shown in GREEN.
        MainScreenEvent.SosAlreadySentError -> errorMessageDialog(
            title = R.string.sos_already_sent,
            colorSchema = DialogColorSchema.GREEN,
            onClick = callbacks.onDialogClosed,
        )

        MainScreenEvent.SosError -> errorMessageDialog(
            title = R.string.sos_error,
            onClick = callbacks.onDialogClosed,
        )

        MainScreenEvent.DefaultError -> errorMessageDialog(
            title = R.string.default_error_message,
            onClick = callbacks.onDialogClosed,
        )

        else -> Unit
    }
}

/**
 * The title is always the generic error caption. The resource passed as title becomes the
 * description text. The button label is fixed to the ok string.
 */
@Composable
private fun errorMessageDialog(
    @StringRes
    title: Int,
    colorSchema: DialogColorSchema = DialogColorSchema.RED,
    onClick: () -> Unit,
) = showMessageDialog(
    message = MessageDialogItem(
        title = stringResource(id = R.string.error_title),
        description = stringResource(id = title),
        colorSchema = colorSchema,
        buttonText = stringResource(id = R.string.ok),
    ),
    onClick = onClick,
)

/**
 * The RED schema and the blocked dismissal mean the user must choose to stay in fast search or
 * leave it.
 */
@Composable
private fun exitFastSearchConfirmationDialog(
    onNegative: () -> Unit,
    onPositive: () -> Unit,
) = requestDialog(
    requestDialogItem = RequestDialogItem(
        title = stringResource(id = R.string.interrupt_fast_search_confirmation_title),
        description = stringResource(id = R.string.interrupt_fast_search_confirmation_message),
        negativeButtonText = stringResource(id = R.string.interrupt_fast_search_confirmation_close_dialog),
        positiveButtonText = stringResource(id = R.string.interrupt_fast_search_confirmation_accept),
    ),
    onPositive = onPositive,
    onNegative = onNegative,
    colorSchema = DialogColorSchema.RED,
    dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
)

/**
 * The positive button uses caption_ok, while the negative button has its own label.
 */
@Composable
private fun mainScreenOnboardingCompleted(
    onNegative: () -> Unit,
    onPositive: () -> Unit,
) = requestDialog(
    requestDialogItem = RequestDialogItem(
        title = stringResource(id = R.string.onboarding_completed_title),
        description = stringResource(id = R.string.onboarding_completed_message),
        positiveButtonText = stringResource(id = R.string.caption_ok),
        negativeButtonText = stringResource(id = R.string.onboarding_completed_negative_button),
    ),
    onPositive = onPositive,
    onNegative = onNegative,
    colorSchema = DialogColorSchema.GREEN,
    dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
)

/**
 * This has the same GREEN, non-dismissable setup as the completed dialog, but all four of its
 * texts are specific to skipping.
 */
@Composable
private fun mainScreenOnboardingSkip(
    onNegative: () -> Unit,
    onPositive: () -> Unit,
) = requestDialog(
    requestDialogItem = RequestDialogItem(
        title = stringResource(id = R.string.onboarding_skip_title),
        description = stringResource(id = R.string.onboarding_skip_message),
        positiveButtonText = stringResource(id = R.string.onboarding_skip_positive_button),
        negativeButtonText = stringResource(id = R.string.onboarding_skip_negative_button),
    ),
    onPositive = onPositive,
    onNegative = onNegative,
    colorSchema = DialogColorSchema.GREEN,
    dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
)

@Composable
private fun onboardingDialog(
    @StringRes
    titleResId: Int,
    @DrawableRes
    drawableResId: Int,
    onUrlClick: (url: String) -> Unit,
    onPositive: () -> Unit,
    url: String?,
) = requestDialog(
    requestDialogItem = RequestDialogItem(
        title = stringResource(id = R.string.caption_information),
        description = stringResource(id = titleResId),
        drawableResId = drawableResId,
        negativeButtonText = stringResource(id = R.string.ok),
        positiveButtonText = stringResource(id = R.string.read_more),
        isNegativeBtnOptional = url == null
    ),
    onPositive = onPositive,
    onNegative = url?.let { { onUrlClick(it) } },
    colorSchema = DialogColorSchema.GREEN,
    dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
)

/**
 * Unlike onboardingDialog, this does not set isNegativeBtnOptional, and the image is fixed to the
 * purchase-in-cash drawable.
 */
@Composable
private fun purchaseInCashInfoDialog(
    onNegative: () -> Unit,
    onPositive: () -> Unit,
) = requestDialog(
    requestDialogItem = RequestDialogItem(
        title = stringResource(id = R.string.caption_information),
        description = stringResource(id = R.string.purchase_in_cash_dialog_message),
        drawableResId = R.drawable.purchase_in_cash,
        negativeButtonText = stringResource(id = R.string.ok),
        positiveButtonText = stringResource(id = R.string.read_more),
    ),
    onPositive = onPositive,
    onNegative = onNegative,
    colorSchema = DialogColorSchema.GREEN,
    dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
)

/**
 * An SOS is sent only through onPositive on the confirm button. RED colouring and blocked
 * dismissal keep a stray tap or back press from closing the dialog without a choice.
 */
@Composable
private fun sosDialog(
    onNegative: () -> Unit,
    onPositive: () -> Unit,
) = requestDialog(
    requestDialogItem = RequestDialogItem(
        title = stringResource(id = R.string.courier_map_dialog_sos_title),
        description = stringResource(id = R.string.courier_map_dialog_sos_message),
        negativeButtonText = stringResource(id = R.string.caption_cancel),
        positiveButtonText = stringResource(id = R.string.caption_confirm),
    ),
    onPositive = onPositive,
    onNegative = onNegative,
    colorSchema = DialogColorSchema.RED,
    dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )
)

/**
 * This confirms the sent SOS with one ok button that calls onClick. No colour schema is passed, so
 * the colouring comes from whatever MessageDialogItem uses by default.
 */
@Composable
private fun sosSuccessDialog(
    onClick: () -> Unit,
) = showMessageDialog(
    message = MessageDialogItem(
        title = stringResource(id = R.string.caption_dialog_info),
        description = stringResource(id = R.string.courier_map_toast_sos_success),
        buttonText = stringResource(id = R.string.ok),
    ),
    onClick = onClick,
)
