/*
 * A bottom sheet with two actions, each built in code as a triple cell with an icon, a title and
 * an empty right block. Tapping a cell calls the matching listener method and then dismisses the
 * sheet. setListener should be called before the sheet is shown; without a listener a tap only
 * closes it. setupCells runs after super.onViewCreated because it reads the fragment view with
 * view!!.
 */
package ua.com.evrivel.uklondriver.features.profile.balance

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.BaseBottomSheetDialogFragment
import ua.com.evrivel.uklondriver.utils.ui.cell.getCellRootView
import ua.com.evrivel.uklondriver.views.modulecell.cells.TripleModuleCellView
import ua.com.evrivel.uklondriver.views.modulecell.icon.IconCellView
import ua.com.evrivel.uklondriver.views.modulecell.space.MediumEmptySpaceCellView
import ua.com.evrivel.uklondriver.views.modulecell.textblocks.MainCellView

class OperationsBottomDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Kept only in memory, so a sheet that the framework re-creates has no listener until
     * setListener is called again.
     */
    private var listener: OnOperationCallback? = null

    override val layoutId: Int = R.layout.bottom_sheet_wallet_operations

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCells()
    }

    fun setListener(listener: OnOperationCallback) {
        this.listener = listener
    }

    private fun setupCells() {
        // view!! throws if the view does not exist, so setupCells must run only while the view is
        // alive, as it does from onViewCreated.
        val cellTransferToCard: TripleModuleCellView = view!!.findViewById(R.id.cellTransferToCard)
        cellTransferToCard.run {
            leftBlock = IconCellView(context).apply {
                imageView.setImageResource(R.drawable.ic_card)
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTextPrimary))
            }

            mainBlock = MainCellView(context).apply {
                mainTextView.setText(R.string.transfer_money_to_card_title)
            }

            rightBlock = MediumEmptySpaceCellView(context)

            // Only the first cell gets the full-width divider, which separates it from the second.
            setFullContentDivider()
            setRipple()

            // The listener runs before dismiss, so the host receives the choice while the sheet is
            // still attached.
            getCellRootView().setOnClickListener {
                listener?.onSeldeNixClicked()
                dismiss()
            }
        }

        val cellRefillToWallet: TripleModuleCellView = view!!.findViewById(R.id.cellRefillToWallet)
        cellRefillToWallet.run {
            leftBlock = IconCellView(context).apply {
                imageView.setImageResource(R.drawable.ic_wallet)
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorTextPrimary))
            }

            mainBlock = MainCellView(context).apply {
                mainTextView.setText(R.string.transfer_money_to_purse_balance_top_up)
            }

            rightBlock = MediumEmptySpaceCellView(context)

            setRipple()

            getCellRootView().setOnClickListener {
                listener?.onCalneVoClicked()
                dismiss()
            }
        }
    }

    /**
     * The host implements this interface; each method matches one cell.
     */
    interface OnOperationCallback {
        fun onSeldeNixClicked()

        fun onCalneVoClicked()
    }
}
