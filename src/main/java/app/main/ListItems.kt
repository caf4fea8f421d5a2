/*
 * Context extensions that build non-cancellable ActionDialogFragment.Params. All texts are
 * resolved through getStringSafe, and both builders use the same decline and confirm labels. One
 * builder carries a toggle action seeded with the caller's checked state; the other is a fixed
 * variant with the GREEN color schema.
 */
package app.main

import android.content.Context
import androidx.annotation.DrawableRes
import app.locale.getStringSafe
import ui.dialog.action.ActionDialogFragment

/**
 * A null title falls back to a fixed resource string, and a null drawableRes is passed through
 * unchanged. The toggle starts in the state given by checked.
 */
fun Context.createToggleItem(
    title: String?,
    description: String,
    @DrawableRes drawableRes: Int?,
    checked: Boolean
): ActionDialogFragment.Params = ActionDialogFragment.Params(
    title = title ?: getStringSafe(R.string.RouteSheet_Ride_ZHelper_TEXT),
    description = description,
    drawableRes = drawableRes,
    cancellationText = getStringSafe(R.string.Global_Driver_Decline_Zhelp),
    confirmationText = getStringSafe(R.string.routesheet_good_work),
    action = ActionDialogFragment.Params.Action(
        checked = checked,
        style = ActionDialogFragment.Params.Action.ActionStyle.TOGGLE
    ),
    isCancellable = false
)

/**
 * Takes no arguments: the title, description, icon and GREEN schema are all fixed. No action is
 * passed, unlike in createToggleItem.
 */
fun Context.createGreenItem(): ActionDialogFragment.Params = ActionDialogFragment.Params(
    title = getStringSafe(R.string.routesheet_mask_alert_title),
    description = getStringSafe(R.string.routesheet_delivered_finish_alert_1),
    colorSchema = ActionDialogFragment.Params.ColorSchema.GREEN,
    drawableRes = R.drawable.ic_zhelp_green,
    cancellationText = getStringSafe(R.string.Global_Driver_Decline_Zhelp),
    confirmationText = getStringSafe(R.string.routesheet_good_work),
    isCancellable = false
)
