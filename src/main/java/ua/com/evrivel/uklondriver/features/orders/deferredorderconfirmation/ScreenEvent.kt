/*
 * User actions the screen sends for handling: finishing, confirming or refusing a deferred order,
 * confirming or dismissing the refuse dialog, and pressing OK in the common dialog.
 */
package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

import app.mvi.MviEvent

sealed interface ScreenEvent : MviEvent {

    data object Finish : ScreenEvent

    data object ConfirmDeferredOrder : ScreenEvent

    data object RefuseDeferredOrder : ScreenEvent

    data object ConfirmRefuseDeferredOrder : ScreenEvent

    data object DismissRefuseDeferredOrderDialog : ScreenEvent

    data object CommonDialogOkClicked : ScreenEvent
}
