/*
 * Shows a bottom sheet for a notification sound's volume, mute state and two new-order options,
 * passing each user change to a presenter. The sound comes in as a serializable argument that is
 * read in onCreate. In onStart it is handed to the presenter before the sheet attaches itself as
 * router and view, and onStop detaches both. The presenter calls back into the view methods to
 * fill the header, mute switch, icon and seek bar, and to reveal and fill the two optional switch
 * cells. The save button sends the live seek bar progress and switch state.
 */
package sounds.bottomsheet

import android.os.Build
import android.os.Bundle
import android.widget.SeekBar
import app.dialog.BaseBottomSheetFragment
import app.binding.SettingsSheetBinding
import app.locale.getStringSafe
import app.platform.SoundEffect
import app.theme2.ActivityTransitions
import app.ui2.ViewUtils
import app.ui2.viewBinding
import app.ui.cells.MainDescriptionCell
import com.google.android.material.switchmaterial.SwitchMaterial
import drarodor.InflatingModuleCell
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.SwitchModuleCellView

class SoundsBottomSheet : BaseBottomSheetFragment(R.layout.settings_sheet), SoundsBottomView, SoundsBottomScreen {

    private val presenter by instance<SoundsBottomPresenter>()
    private val binding by viewBinding(SettingsSheetBinding::bind)

    // ========================================================================
    // STATE
    // ========================================================================
    private var listener: Listener? = null
    /**
     * Fallback kept whenever the argument is missing or holds another type.
     */
    private var notificationSound: SoundEffect = SoundEffect.SOUND_NEW_MESSAGE

    // ========================================================================
    // -- Public methods
    // ========================================================================

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Reveals panel2 and builds cell1. Flipping the switch and tapping the title both write
     * repeatNewOrderSound, so either way ends in the same presenter state.
     */
    override fun setNewOrderSoundEnabled(enabled: Boolean) {
        // Shared with the title's click listener, which toggles the same switch
        lateinit var switcher: SwitchMaterial
        ViewUtils.setVisible(binding.panel2)

        binding.cell1.run {
            setLeftBlock(InflatingModuleCell(context))
            setRightBlock(
                SwitchModuleCellView(context).apply {
                    this.switcher.run {
                        isChecked = enabled
                        setOnCheckedChangeListener { _, isChecked ->
                            presenter.repeatNewOrderSound = isChecked
                        }
                        // Assigned while the cell is built, so the lateinit is set before the
                        // title's click listener can ever run.
                        switcher = this
                    }
                }
            )
            setMainBlock(
                MainDescriptionCell(context).apply {
                    mainTextView.run {
                        text = getStringSafe(requireContext(), R.string.sound_repeat_new_order_title)
                        setOnClickListener {
                            // Setting isChecked also fires the checked-change listener above; the
                            // next line writes the same value directly.
                            switcher.isChecked = !switcher.isChecked
                            presenter.repeatNewOrderSound = switcher.isChecked
                        }
                    }

                    description.text = getStringSafe(requireContext(), R.string.sound_repeat_new_order_description)
                }
            )
        }
    }

    /**
     * The listener hears of the dismissal before dismiss() runs, even when the presenter starts
     * the close.
     */
    override fun close() {
        listener?.onDismissed()
        dismiss()
    }

    /**
     * Mirrors setNewOrderSoundEnabled with panel3 and cell2, writing notifyOnNewOrder instead.
     */
    override fun setNotifyEnabled(enabled: Boolean) {
        // Shared with the title's click listener, which toggles the same switch
        lateinit var switcher: SwitchMaterial
        ViewUtils.setVisible(binding.panel3)

        binding.cell2.run {
            setLeftBlock(InflatingModuleCell(context))
            setRightBlock(
                SwitchModuleCellView(context).apply {
                    this.switcher.run {
                        isChecked = enabled
                        setOnCheckedChangeListener { _, isChecked ->
                            presenter.notifyOnNewOrder = isChecked
                        }
                        switcher = this
                    }
                }
            )
            setMainBlock(
                MainDescriptionCell(context).apply {
                    mainTextView.run {
                        text = getStringSafe(requireContext(), R.string.sound_notify_on_new_order_title)
                        setOnClickListener {
                            switcher.isChecked = !switcher.isChecked
                            presenter.notifyOnNewOrder = switcher.isChecked
                        }
                    }

                    description.text = getStringSafe(requireContext(), R.string.sound_notify_on_new_order_description)
                }
            )
        }
    }

    // ========================================================================
    // -- Lifecycle methods
    // ========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33+ uses the typed getSerializable. Older versions use the untyped call with a safe
        // cast, so a value of another type becomes null and then the default.
        notificationSound = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("notification_sound", SoundEffect::class.java)
            else {
                it.getSerializable("notification_sound")
                        as? SoundEffect
            }
        }
                ?: SoundEffect.SOUND_NEW_MESSAGE
    }

    override fun onStart() {
        super.onStart()
        presenter.run {
            // Set before attachView so the presenter already holds the sound when the view is
            // attached.
            setNotificationSoundFromParam(notificationSound)
            attachRouter(this@SoundsBottomSheet)
            attachView(this@SoundsBottomSheet)
        }
        // Values are read at tap time, not cached, so the save reflects whatever the user left on
        // screen.
        binding.button.setOnClickListener {
            presenter.saveChanges(
                binding.seekBar.progress,
                binding.switchControl.isChecked
            )
        }
    }

    /**
     * Detaches before super.onStop, so the presenter and router lose this sheet while it is
     * stopping.
     */
    override fun onStop() {
        presenter.run {
            detachRouter(this@SoundsBottomSheet)
            detachView(this@SoundsBottomSheet)
        }
        super.onStop()
    }

    // ========================================================================
    // -- View callbacks
    // ========================================================================

    override fun showSoundMessage(resId: Int, volume: Int, isSoundMuted: Boolean) {
        binding.run {
            header.headerTextView.text = getStringSafe(requireContext(), resId)

            switchControl.run {
                // Checked here means muted. Later toggles only ask the presenter for a preview
                // with the new state; nothing is saved until the button is pressed.
                isChecked = isSoundMuted
                setOnCheckedChangeListener { _, isChecked ->
                    presenter.onPreviewRequested(isChecked)
                }
            }

            // A volume of 0 shows the mute icon, and 1 to 100 shows the volume-up icon.
            icon.setImageResource(if (volume > 0) R.drawable.ic_volume_up else R.drawable.ic_volume_mute)

            seekBar.run {
                // Max is set before progress, so the volume is limited to 0..100; for example, 150
                // shows as 100.
                max = 100
                progress = volume

                setOnSeekBarChangeListener(
                    object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                        // Reports only when the drag ends, so sliding from 20 to 70 makes one
                        // onVolumeChanged(70) call and no calls in between.
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            presenter.onVolumeChanged(binding.seekBar.progress)
                        }
                    }
                )
            }

            // The save button is enabled here, once the presenter has supplied the sound data.
            button.isEnabled = true
        }
    }

    override fun playSamplePreview() {
        ActivityTransitions.playSampleSound(requireContext())
    }

    override fun showSoundMuted() {
        binding.icon.setImageResource(R.drawable.ic_volume_mute)
    }

    override fun hideSoundMuted() {
        binding.icon.setImageResource(R.drawable.ic_volume_up)
    }

    companion object

    // ========================================================================
    // MODELS
    // ========================================================================
    interface Listener {
        /**
         * Called from close() just before the sheet dismisses itself.
         */
        fun onDismissed()
    }
}
