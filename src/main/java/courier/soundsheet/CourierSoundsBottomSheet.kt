/*
 * Bottom sheet fragment that shows and edits one notification sound, acting as both the
 * presenter's view and its router. It reads the sound from its arguments in onCreate, hands it to
 * the presenter and attaches itself in onStart, and detaches in onStop. The presenter calls back
 * to fill in the header, vibration switch, volume slider and, for the new-order sound, two order
 * switches. User input flows back as slider-release, switch and save events. Closing notifies an
 * optional dismiss listener before dismissing.
 */
package courier.soundsheet

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import app.analytics.impl.DrawableIds
import app.analytics.impl.LayoutIds2
import app.analytics.impl.StringResources
import app.di.presenterOf
import app.dialog.BaseBottomSheetFragment
import app.locale.getStringSafe
import app.platform.SoundEffect
import app.theme2.openSystemSettings
import app.ui2.fragmentViewBinding
import app.ui2.show
import com.google.android.material.switchmaterial.SwitchMaterial
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.SwitchModuleCellView
import drarodor.InflatingModuleCellAlt
import app.ui.cells.MainDescriptionCell
import ui.binding.BottomSheetCourierSoundsBinding

@Suppress("DEPRECATION")
class CourierSoundsBottomSheet : BaseBottomSheetFragment(LayoutIds2.courierSoundsBottomSheet),
    CourierSoundsView, SoundsBottomRouter {

    private val binding: BottomSheetCourierSoundsBinding by fragmentViewBinding(BottomSheetCourierSoundsBinding::bind)
    private val presenter: CourierSoundsBottomPresenter by presenterOf()

    /**
     * Defaults to the new-message sound until onCreate reads the arguments.
     */
    private var notificationSound: SoundEffect = SoundEffect.SOUND_NEW_MESSAGE
    private var dismissListener: DismissListener? = null

    fun interface DismissListener {
        fun onDismiss()
    }

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    /**
     * The header comes from the title resource, the slider is capped at 100 and set to the loaded
     * value, and the save button is enabled here, once this section has been shown.
     */
    override fun showVolumeSection(
        title: Int,
        value: Int,
        withVibration: Boolean
    ) {
        binding.headerView.headerTextView.text = requireContext().getStringSafe(title)
        // Set before the listener is attached, so the loaded state does not trigger
        // onSoundPreviewToggled on the first render.
        binding.switchControl.isChecked = withVibration
        binding.switchControl.setOnCheckedChangeListener(::onSoundPreviewToggled)

        // Icon matches the loaded volume: 0 or below shows volume off.
        if (value > 0) {
            binding.iconImage.setImageResource(DrawableIds.volumeOn)
        } else {
            binding.iconImage.setImageResource(DrawableIds.volumeOff)
        }
        with(binding.seekBar) {
            max = 100
            progress = value
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                // Volume is sent only when the touch ends, so a drag plays one preview at its
                // final position rather than one per step.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    presenter.onVolumeChanged(binding.seekBar.progress)
                }
            })
        }
        binding.actionButton.isEnabled = true
    }

    override fun openSoundSettings() {
        requireContext().openSystemSettings()
    }

    override fun showMutedIcon() {
        binding.iconImage.setImageResource(DrawableIds.volumeOff)
    }

    override fun showUnmutedIcon() {
        binding.iconImage.setImageResource(DrawableIds.volumeOn)
    }

    override fun onStart() {
        super.onStart()
        // The sound is attached before the view because the presenter's onTakeView reads it to
        // load the params.
        presenter.attachSoundEffect(notificationSound)
        presenter.attachView(this)
        presenter.attachRouter(this)
        binding.actionButton.setOnClickListener(::onSaveClicked)
    }

    override fun onStop() {
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle, a missing key or a value of another type all fall back to the
        // new-message sound; API 33 and later use the typed getSerializable overload.
        notificationSound = arguments?.let {
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(NOTIFICATION_PARAMS_KEY, SoundEffect::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(NOTIFICATION_PARAMS_KEY)
            }
            serializable as? SoundEffect
        } ?: SoundEffect.SOUND_NEW_MESSAGE
    }

    /**
     * The listener is told before dismiss() runs; without a listener only the dismiss happens.
     */
    override fun close() {
        dismissListener?.onDismiss()
        dismiss()
    }

    /**
     * Reveals the active-order container and fills the first cell with a left block, a switch on
     * the right holding the loaded state, and a title and description in the middle whose title
     * also toggles the switch.
     */
    override fun showActiveOrderSwitch(isOrderTrackingEnabled: Boolean) {
        binding.clNotificationDuringActiveOrder.show()
        with(binding.firstCell) {
            setLeftBlock(InflatingModuleCellAlt(context))
            with(SwitchModuleCellView(context)) {
                // Checked before the listener is set, so the initial value is not echoed back to
                // the presenter.
                switcher.isChecked = isOrderTrackingEnabled
                switcher.setOnCheckedChangeListener(::onActiveOrderToggled)
                setRightBlock(this)
                with(MainDescriptionCell(context)) {
                    mainTextView.text =
                        requireContext().getStringSafe(StringResources.notificationDuringActiveOrderTitle)
                    mainTextView.setOnClickListener { onActiveOrderCellClicked(switcher, it) }
                    description.text = requireContext().getStringSafe(StringResources.notificationDuringActiveOrderDescription)
                    setMainBlock(this)
                }
            }
        }
    }

    /**
     * Same layout as the active-order cell, placed in the second cell and bound to the
     * every-new-order flag.
     */
    override fun showNewOrderSwitch(isHintShown: Boolean) {
        binding.clNotificationEveryNewOrder.show()
        with(binding.secondCell) {
            setLeftBlock(InflatingModuleCellAlt(context))
            with(SwitchModuleCellView(context)) {
                switcher.isChecked = isHintShown
                switcher.setOnCheckedChangeListener(::onNewOrderToggled)
                setRightBlock(this)
                with(MainDescriptionCell(context)) {
                    mainTextView.text = requireContext().getStringSafe(StringResources.everyNewOrderTitle)
                    mainTextView.setOnClickListener { onNewOrderCellClicked(switcher, it) }
                    description.text = requireContext().getStringSafe(StringResources.everyNewOrderDescription)
                    setMainBlock(this)
                }
            }
        }
    }

    private fun onActiveOrderToggled(buttonView: CompoundButton, isChecked: Boolean) {
        presenter.setActiveOrderEnabled(isChecked)
    }

    /**
     * Flipping isChecked also fires the switch's change listener, so the presenter receives the
     * same value twice.
     */
    private fun onActiveOrderCellClicked(switcher: SwitchMaterial, v: View) {
        switcher.isChecked = !switcher.isChecked
        presenter.setActiveOrderEnabled(switcher.isChecked)
    }

    private fun onNewOrderToggled(buttonView: CompoundButton, isChecked: Boolean) {
        presenter.setNewOrderEnabled(isChecked)
    }

    private fun onNewOrderCellClicked(switcher: SwitchMaterial, v: View) {
        switcher.isChecked = !switcher.isChecked
        presenter.setNewOrderEnabled(switcher.isChecked)
    }

    /**
     * The presenter opens system settings only when the switch turns on; otherwise the switch
     * state is only read as the vibration flag on save.
     */
    private fun onSoundPreviewToggled(view: CompoundButton?, isChecked: Boolean) {
        presenter.onSoundPreviewToggled(isChecked)
    }

    /**
     * Sends the slider position and vibration switch; the presenter saves them and then closes the
     * sheet.
     */
    private fun onSaveClicked(view: View) {
        presenter.onSaveChanges(
            progress = binding.seekBar.progress,
            withVibration = binding.switchControl.isChecked
        )
    }

    companion object {
        /**
         * Bundle key shared with CourierSoundsBottomSheetFactory for the sound argument.
         */
        const val NOTIFICATION_PARAMS_KEY = "notification_sound"
    }

}
