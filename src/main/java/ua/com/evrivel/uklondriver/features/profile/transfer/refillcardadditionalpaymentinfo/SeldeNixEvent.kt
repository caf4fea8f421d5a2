/*
 * User events: the approve click and the closing of the dialog.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo

sealed interface SeldeNixEvent{
    data object SeldeNixApproveClicked:SeldeNixEvent
    data object DialogClosed :SeldeNixEvent
}
