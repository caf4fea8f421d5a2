/*
 * Bottom sheet whose two buttons each notify an optional listener, registered through setListener,
 * and then dismiss the sheet; with no listener a tap just closes it.
 */
package app.ui.geosettings

import android.os.Bundle
import android.view.View
import app.binding.BottomSheetManualGeoSettingsBinding
import app.dialog.BaseBottomSheetFragment
import app.ui2.viewBinding
import java.lang.ref.WeakReference

class ManualGeoSettingsSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_manual_geo_settings) {

    private val binding by viewBinding(BottomSheetManualGeoSettingsBinding::bind)

    /**
     * Held weakly so the sheet does not keep its listener alive; once the listener is collected,
     * the callbacks are skipped.
     */
    private var listener: WeakReference<ManualGeoSettingsListener>? = null

    fun setListener(listener: ManualGeoSettingsListener) {
        this.listener = WeakReference(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            positiveButton.setOnClickListener(::onCancelClick)
            negativeButton.setOnClickListener(::onConfirmClick)
        }
    }

    private fun onCancelClick(view: View) {
        listener?.get()?.onCancel()
        // Dismisses even after the state has been saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        listener?.get()?.onConfirm()
        dismissAllowingStateLoss()
    }

    interface ManualGeoSettingsListener {
        fun onConfirm()
        fun onCancel()
    }
}
