/*
 * Bottom sheet offering two actions the caller supplies as constructor callbacks: tapping textView
 * runs the edit-radius callback, and tapping tvLastTripsTitle runs the stop-chain callback.
 */
package app.filters.ui

import android.os.Bundle
import android.view.View
import app.binding.BottomSheetBinding
import app.dialog.BaseBottomSheetFragment
import app.ui2.viewBinding
import ua.com.evrivel.uklondriver.R

internal class ChainActionsBottomSheet(
    private val stopChainOfOrdersListener: () -> Unit,
    private val editRadiusListener: () -> Unit,
) : BaseBottomSheetFragment(R.layout.bottom_sheet) {

    private val binding by viewBinding(BottomSheetBinding::bind)

    /**
     * Each handler runs its callback first and then dismisses the sheet, so one tap both triggers
     * the action and closes it.
     */
    private fun onEditRadiusClicked(view: View) {
        editRadiusListener.invoke()
        dismiss()
    }

    private fun onStopChainClicked(view: View) {
        stopChainOfOrdersListener.invoke()
        dismiss()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.textView.setOnClickListener { onEditRadiusClicked(it) }
        binding.tvLastTripsTitle.setOnClickListener { onStopChainClicked(it) }
    }
}
