/*
 * Shows the order-feed card settings as a bottom sheet of switches, forwarding each toggle to the
 * injected presenter and letting the presenter push stored values back through the view setters.
 * The presenter is attached in onStart and detached in onStop, so it can only update the switches
 * while the sheet is started. Calls to refresh are passed on to onChangeListener, which the host
 * must assign beforehand.
 */
package ether2

import android.os.Bundle
import android.view.View

import binding.BottomSheetEtherSettingsBinding
import org.kodein.di.instance
import app.dialog.BaseBottomSheetFragment
import locale.getStringSafe
import ua.com.evrivel.uklondriver.R
import passkey.setGone
import passkey.setVisible
import passkey.viewBinding

class EtherCardSettingsBottomSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_ether_settings),
    EtherCardSettingsView {

    /**
     * Resolved lazily through Kodein on first access, which happens in onStart.
     */
    private val presenter: EtherCardSettingsPresenter by instance()
    private val binding by viewBinding(BottomSheetEtherSettingsBinding::bind)
    /**
     * Must be assigned before the presenter calls refresh, otherwise reading this
     * lateinit property throws.
     */
    lateinit var onChangeListener: () -> Unit

    override fun refresh() {
        onChangeListener()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        // Detaching before super.onStop ends presenter updates before the fragment's own stop
        // logic runs.
        presenter.detachView(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners only report user choices; the checked states come from the presenter through
        // the setters below.
        with(binding) {
            header.headerTextView.text = requireContext().getStringSafe(R.string.bs_settings)

            switchRowOne.setTitle(requireContext().getStringSafe(R.string.eterh_accent_on_address_title))
            switchRowOne.setDescription(requireContext().getStringSafe(R.string.eterh_accent_on_address_desc))
            switchRowOne.setOnCheckedChangeListener { isChecked ->
                presenter.onAccentOnAddressChanged(isChecked)
            }

            switchRowTwo.setTitle(requireContext().getStringSafe(R.string.eterh_show_product_type_title))
            switchRowTwo.setDescription(requireContext().getStringSafe(R.string.eterh_show_product_type_desc))
            switchRowTwo.setOnCheckedChangeListener { isChecked ->
                presenter.onIsNeedToShowProductTypeChanged(isChecked)
            }

            // switchOne and switchTwo take a two-argument listener whose first argument is
            // ignored, unlike the row and sort widgets.
            switchOne.setOnCheckedChangeListener { _, isChecked ->
                presenter.onHidePricePerKmChanged(isChecked)
            }

            switchSortButton.setOnCheckedChangeListener { isChecked ->
                presenter.onSwitchSortButtonChanged(isChecked)
            }
            switchTwo.setOnCheckedChangeListener { _, isChecked ->
                presenter.onHideRemovedOrdersInEtherChanged(isChecked)
            }
        }
    }

    override fun setProductTypeVisible(is_el_existed: Boolean) {
        binding.switchRowTwo.setIsChecked(is_el_existed)
        // This row is made visible only after the presenter supplies its checked state.
        setVisible(binding.switchRowTwo)
    }

    override fun setHidePricePerKm(hide: Boolean) {
        binding.switchOne.setChecked(hide)
    }

    override fun setHideRemovedOrders(hide: Boolean) {
        binding.switchTwo.setChecked(hide)
        // separator1 is revealed together with the removed-orders state.
        setVisible(binding.separator1)
    }

    /**
     * Hides and shows switchSortButton, not switchRowTwo, despite the product-type names.
     */
    override fun hideProductType() {
        setGone(binding.switchSortButton)
    }

    override fun showProductType() {
        setVisible(binding.switchSortButton)
    }

    override fun setSortAvailable(onTop: Boolean) {
        binding.switchSortButton.setIsChecked(onTop)
    }

    override fun setAccentOnAddress(accent_on_address: Boolean) {
        binding.switchRowOne.setIsChecked(accent_on_address)
    }
}
