/*
 * Previews how an order card will look under the current card display settings and lets the user
 * open a bottom sheet to change those settings. The presenter is attached after the card holder
 * exists and then drives the screen through the FontSettingsView callbacks. showFontSettings
 * rebinds a sample order into the holder, and the sheet reports its changes back through
 * onPrefsChanged. The open sheet is tracked so that pause, stop or reopening can dismiss it.
 */
package ua.com.evrivel.uklondriver.features.settings.ether

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.order3.OrderViewHolder
import app.support2.SampleOrderFactory
import app.ui2.setVisibleOrGone
import app.ui2.viewBinding
import databinding.FragmentFontSettingsBinding
import dialog.BaseMessageDialogFragment
import ether2.EtherCardSettingsBottomSheet
import ether2.FontSettingsPresenter
import ether2.FontSettingsView
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R

class FontSettingsFragment : BaseMessageDialogFragment(R.layout.fragment_font_settings), FontSettingsView {
    private val presenter: FontSettingsPresenter by instance()

    private val binding by viewBinding(FragmentFontSettingsBinding::bind)

    /**
     * Assigned in onViewCreated before attachView, so FontSettingsView callbacks that arrive after
     * attaching find it initialised; reaching showFontSettings earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var etherHolder: OrderViewHolder

    private var sortSheet: EtherCardSettingsBottomSheet? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        etherHolder = OrderViewHolder(binding.flBlockItem)

        binding.textView.setOnClickListener {
            presenter.showEtherSortWarning()
        }

        presenter.attachView(this)
    }

    override fun showFontSettings(
        expanded: Boolean,
        compact: Boolean,
        fareVisible: Boolean,
        currencySymbol: String,
    ) {

        // The card is rebuilt from a fresh sample order on every call, so each settings change is
        // previewed from the same starting data.
        val order = SampleOrderFactory.createSampleOrder(requireContext(), currencySymbol)

        etherHolder.bindAddresses(4)
        etherHolder.setFareVisible(fareVisible)
        etherHolder.setExpanded(expanded)
        etherHolder.setCompact(compact)
        etherHolder.bind(order, false)
    }

    override fun showEtherWarning() {
        // Closes any sheet already open, so only one sheet is shown and sortSheet tracks it.
        sortSheet?.dismiss()

        EtherCardSettingsBottomSheet()
            .apply {
                onChangeListener = {
                    presenter.onPrefsChanged()
                }
                show(parentFragmentManager, null)
            }.also {
                sortSheet = it
            }
    }

    override fun setEtherSortEnabled(enabled: Boolean) {
        binding.buttonSort.setVisibleOrGone(enabled)
    }

    override fun onDestroyView() {
        presenter.detachView(this)
        super.onDestroyView()
    }

    override fun onPause() {
        sortSheet?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // dismissAllowingStateLoss is used here because plain dismiss after the state has been
        // saved throws IllegalStateException; clearing the field drops the reference to the closed
        // sheet.
        sortSheet?.dismissAllowingStateLoss()
        sortSheet = null
    }

    companion object
}
