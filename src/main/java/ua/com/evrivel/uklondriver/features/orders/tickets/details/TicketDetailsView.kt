/*
 * Declares the calls TicketDetailsPresenter makes on the ticket comment screen, on top of
 * NetworkErrorView; TicketDetailsActivity implements them. Callers may leave out two arguments:
 * the error dialog's color defaults to RED and the toolbar's deletion flag defaults to false.
 */
package ua.com.evrivel.uklondriver.features.orders.tickets.details

import androidx.annotation.StringRes
import app.dialog.ColoredDialogFragment
import app.network.base.NetworkErrorView

interface TicketDetailsView : NetworkErrorView {
    fun promptConfirmDialog()
    fun setComment(comment: String)
    fun promptErrorDialog(
        @StringRes message: Int,
        colorSchema: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.RED
    )
    fun initToolbar(@StringRes title: Int, isDeletionSection: Boolean = false)
    fun closeFormAndReturnResult(comment: String)
    fun switchToSendMode()
    fun hideSendButtons()
    fun showSendButtons()
    fun setCommentHint(@StringRes hint: Int)
    fun close()
}
