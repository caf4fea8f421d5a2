/*
 * Shows a sample order card whose address font size and visible fields follow the saved ether
 * settings, and lets the driver change them. The driver picks a size on a seek bar and can open
 * bottom sheets for card fields and sorting. Each input goes to the presenter, which saves it and
 * calls back into this view to redraw the preview. onCreate loads the size array and builds the
 * preview holder before setupViews and takeView, because the presenter calls setRadiusBar as soon
 * as it is attached. References to open sheets are kept so a new one replaces the old and both are
 * closed on pause and destroy.
 */
package ua.com.evrivel.uklondriver.features.settings.ether

import android.os.Bundle
import android.widget.SeekBar

import kotlinx.android.synthetic.main.activity_font_settings.*

import org.kodein.di.instance

import ua.com.evrivel.uklondriver.R
import app.dialog.BaseActivity
import ua.com.evrivel.uklondriver.features.ether.orders.EtherHolder
import ua.com.evrivel.uklondriver.utils.FontUtils
import ua.com.evrivel.uklondriver.utils.locale.getStringL
import ua.com.evrivel.uklondriver.utils.ui.visible

class FontSettingsActivity : BaseActivity(), FontSettingsView {

    private val presenter by instance<FontSettingsPresenter>()

    private lateinit var etherHolder: EtherHolder

    /**
     * Allowed address font sizes; the seek bar position is an index into this array, so 5 entries
     * give positions 0 to 4.
     */
    private lateinit var etherAddressFontSizes: IntArray

    private var etherCardBottomSheet: EtherCardSettingsBottomSheetDialogFragment? = null

    private var etherSortBottomSheet: EtherSortSettingsBottomSheetDialogFragment? = null

    override val layoutId: Int
        get() = R.layout.activity_font_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.initToolbar(getStringL(R.string.settings_order_in_ether_title))
        // Must be loaded before setupViews, which sets the bar maximum from its size.
        etherAddressFontSizes = resources.getIntArray(R.array.settings_ether_address_font_sizes)
        etherHolder = EtherHolder(findViewById(R.id.flBlockItem))

        setupViews()
        presenter.takeView(this)
    }

    override fun onDestroy() {
        // State may already be saved by now, and a plain dismiss after that can throw.
        etherCardBottomSheet?.dismissAllowingStateLoss()
        etherSortBottomSheet?.dismissAllowingStateLoss()
        presenter.dropView(this)
        super.onDestroy()
    }

    override fun onPause() {
        etherCardBottomSheet?.dismiss()
        etherSortBottomSheet?.dismiss()
        super.onPause()
    }

    override fun setRadiusBar(fontSize: Int) {
        sbFontSize.run {
            // Maps the stored size back to its index, the reverse of the lookup in the seek bar
            // listener.
            progress = etherAddressFontSizes.indexOf(fontSize)
        }

        etherHolder.run {
            setAddressFontSize(fontSize)
            setRoutePartSymbols(4)
        }
    }

    override fun showEtherExample(currencySymbol: String) {
        val example = FontUtils.provideExample(this)
        etherHolder.bind(example, false, currencySymbol)
    }

    override fun showEtherSettingsBottomSheet() {
        // Closes any sheet still open so repeated clicks do not stack sheets.
        etherCardBottomSheet?.dismiss()

        val fragment = EtherCardSettingsBottomSheetDialogFragment().apply {
            // The presenter re-reads the card preferences and redraws the preview after each
            // change.
            setOnChangeListener { presenter.onEtherCardUpdated() }

            show(supportFragmentManager, null)
        }

        etherCardBottomSheet = fragment
    }

    override fun showEtherSortSettingsBottomSheet(sortingType: String) {
        etherSortBottomSheet?.dismiss()

        val fragment = EtherSortSettingsBottomSheetDialogFragment().apply {
            // The chosen sort type goes to the presenter, which stores it and updates the sorting
            // row.
            setCallback { presenter.onEtherSortSettingsChanged(it) }

            show(supportFragmentManager, null)
        }

        etherSortBottomSheet = fragment
    }

    override fun showSortingSettings(sortingType: String) {
        tvvSortingSettings.run {
            visible()

            setValue(sortingType)
            setValueColor(R.color.colorTextPrimary)
            // Set again on each call; setOnClickListener replaces the earlier listener.
            setOnClickListener { presenter.onSortingSettingsClicked() }
        }
    }

    override fun updateEtherView(
        isNeedToShowPricePerKm: Boolean,
        isNeedToShowDistanceToPickup: Boolean,
        isNeedToShowSectors: Boolean,
        isNeedToReduceHeaderFontSize: Boolean
    ) {
        etherHolder.run {
            setShowDistanceToClient(isNeedToShowDistanceToPickup)
            setShowPricePerKm(isNeedToShowPricePerKm)
            setShowSectors(isNeedToShowSectors)
            setEtherHeaderFontSizeReduced(isNeedToReduceHeaderFontSize)
        }
    }

    private fun setupViews() {
        sbFontSize.run {
            // Keeps positions equal to array indices, so the lookup in onProgressChanged stays in
            // range.
            max = etherAddressFontSizes.size - 1

            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Setting progress in setRadiusBar also fires this callback; without the check
                    // each redraw would save the size again and redraw once more.
                    if (fromUser) {
                        presenter.onEtherFontSizeChanged(etherAddressFontSizes[progress])
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
            })
        }

        tvAdditionalSettings.setOnClickListener { presenter.onAdditionalSettingsClicked() }
    }
}
