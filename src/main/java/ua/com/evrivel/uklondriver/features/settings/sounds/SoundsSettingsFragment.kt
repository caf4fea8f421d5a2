/*
 * Shows a settings screen of nine sound rows, one per notification event. Each row has a
 * right-hand two-icon cell with a check mark and a play or pause icon. The presenter is attached
 * in onStart and detached in onStop, and while attached it pushes each row's state through the
 * set*Sound callbacks. Tapping a row calls the matching presenter play method, and the presenter
 * answers with playSound, which opens a bottom sheet for that SoundEffect. When the sheet reports
 * dismissal, the fragment asks the presenter to refresh. setupCells must run in onViewCreated
 * before any callback, because the set*Sound methods write to cell fields that are only assigned
 * there.
 */
package ua.com.evrivel.uklondriver.features.settings.sounds

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.locale.getStringSafe
import app.platform.SoundEffect
import app.ui.cells.MainTextCell
import app.ui2.ViewUtils
import app.ui2.fragmentViewBinding
import cellview.DualImageCell
import dialog.BaseMessageDialogFragment
import drarodor.InflatingModuleCellAlt
import org.kodein.di.instance
import sounds.bottomsheet.SoundsBottomSheet
import sounds.SoundsSettingsPresenter
import sounds.SoundsSettingsView
import sounds.bottomsheet.newInstance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.databinding.FragmentSoundsSettingsBinding

/**
 * The base class is given the layout resource, and the generated binding below is bound to the
 * view that layout inflates.
 */
class SoundsSettingsFragment : BaseMessageDialogFragment(R.layout.fragment_sounds_settings),
    SoundsSettingsView, SoundsBottomSheet.Listener {

    /**
     * The presenter is resolved through Kodein by the instance() delegate and is first touched in
     * onStart.
     */
    private val presenter: SoundsSettingsPresenter by instance()
    /**
     * The binding is only usable while the fragment's view exists, so setupCells and
     * setStatusChangeReminderSound must be called between onViewCreated and view destruction.
     */
    private val binding: FragmentSoundsSettingsBinding by fragmentViewBinding(FragmentSoundsSettingsBinding::bind)

    /**
     * This holds the most recent sheet opened by playSound, so that onPause, a later playSound and
     * onDismissed can dismiss it.
     */
    private var bottomSheet: SoundsBottomSheet? = null

    /**
     * These nine cells are the right-hand blocks created in setupCells, one for each row. Reading
     * any of them before setupCells has run throws UninitializedPropertyAccessException.
     */
    private lateinit var cvNewOrder: DualImageCell
    private lateinit var cvAcceptanceOrder: DualImageCell
    private lateinit var cvCancellationOrder: DualImageCell
    private lateinit var cvNewMessage: DualImageCell
    private lateinit var cvDeferredOrderAwaitingConfirmation: DualImageCell
    private lateinit var cvDeferredOrderTimeIsUp: DualImageCell
    private lateinit var cvMandatoryOrder: DualImageCell
    private lateinit var cvOrderChangeStatusReminder: DualImageCell
    private lateinit var cvBrokenConnection: DualImageCell

    override fun onStart() {
        super.onStart()
        // This runs after onViewCreated, so every cell field is already assigned when an attached
        // presenter starts calling the setters.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        setupCells()
    }

    override fun onPause() {
        // The open sheet is dismissed before super.onPause, so it does not stay over a screen that
        // is leaving the foreground.
        bottomSheet?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // This pairs with attachView in onStart. Detaching before super.onStop means the presenter
        // stops driving a view that is no longer started.
        presenter.detachView(this)
        super.onStop()
    }

    /**
     * Every setter follows the same mapping. leftChecked chooses between the check drawable and
     * resource 0, which clears the left image. rightChecked chooses ic_play when true and ic_pause
     * when false. For example, (true, false) gives a check mark and a pause icon, and (false,
     * true) gives an empty left slot and a play icon.
     */
    override fun setNewMessageSound(leftChecked: Boolean, rightChecked: Boolean) {
        if (leftChecked) {
            cvNewMessage.leftImageView.setImageResource(R.drawable.ic_check)
        } else {
            cvNewMessage.leftImageView.setImageResource(0)
        }

        if (rightChecked) {
            cvNewMessage.rightImageView.setImageResource(R.drawable.ic_play)
        } else {
            cvNewMessage.rightImageView.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * This callback updates the broken-connection row, which is the row whose click calls
     * presenter.playReconnect.
     */
    override fun setReconnectSound(leftChecked: Boolean, rightChecked: Boolean) {
        if (leftChecked) {
            cvBrokenConnection.leftImageView.setImageResource(R.drawable.ic_check)
        } else {
            cvBrokenConnection.leftImageView.setImageResource(0)
        }

        if (rightChecked) {
            cvBrokenConnection.rightImageView.setImageResource(R.drawable.ic_play)
        } else {
            cvBrokenConnection.rightImageView.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * This callback updates the new-orders row, using the same check and play or pause mapping.
     */
    override fun setNewOrderSound(leftChecked: Boolean, rightChecked: Boolean) {
        if (leftChecked) {
            cvNewOrder.leftImageView.setImageResource(R.drawable.ic_check)
        } else {
            cvNewOrder.leftImageView.setImageResource(0)
        }

        if (rightChecked) {
            cvNewOrder.rightImageView.setImageResource(R.drawable.ic_play)
        } else {
            cvNewOrder.rightImageView.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * This callback updates the row labelled with R.string.incoming_order, which is held in
     * cvMandatoryOrder.
     */
    override fun setMandatoryOrderSound(leftChecked: Boolean, rightChecked: Boolean) {
        if (leftChecked) {
            cvMandatoryOrder.leftImageView.setImageResource(R.drawable.ic_check)
        } else {
            cvMandatoryOrder.leftImageView.setImageResource(0)
        }

        if (rightChecked) {
            cvMandatoryOrder.rightImageView.setImageResource(R.drawable.ic_play)
        } else {
            cvMandatoryOrder.rightImageView.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * This callback updates the acceptance row, whose label is R.string.order_taken.
     */
    override fun setOrderTakenSound(leftChecked: Boolean, rightChecked: Boolean) {
        if (leftChecked) {
            cvAcceptanceOrder.leftImageView.setImageResource(R.drawable.ic_check)
        } else {
            cvAcceptanceOrder.leftImageView.setImageResource(0)
        }

        if (rightChecked) {
            cvAcceptanceOrder.rightImageView.setImageResource(R.drawable.ic_play)
        } else {
            cvAcceptanceOrder.rightImageView.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * This callback updates the cancellation row, whose label is R.string.order_canceled.
     */
    override fun setOrderCanceledSound(leftChecked: Boolean, rightChecked: Boolean) {
        if (leftChecked) {
            cvCancellationOrder.leftImageView.setImageResource(R.drawable.ic_check)
        } else {
            cvCancellationOrder.leftImageView.setImageResource(0)
        }

        if (rightChecked) {
            cvCancellationOrder.rightImageView.setImageResource(R.drawable.ic_play)
        } else {
            cvCancellationOrder.rightImageView.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * This is the only setter that takes a visibility flag.
     */
    override fun setStatusChangeReminderSound(
        visible: Boolean,
        leftChecked: Boolean,
        rightChecked: Boolean
    ) {
        // When visible is false, the whole row is set to gone rather than invisible, so it takes
        // no layout space. The icons below are still updated either way.
        ViewUtils.setVisibleOrGone(binding.clOrderChangeStatusReminder, visible)

        if (leftChecked) {
            cvOrderChangeStatusReminder.leftImageView.setImageResource(R.drawable.ic_check)
        } else {
            cvOrderChangeStatusReminder.leftImageView.setImageResource(0)
        }

        if (rightChecked) {
            cvOrderChangeStatusReminder.rightImageView.setImageResource(R.drawable.ic_play)
        } else {
            cvOrderChangeStatusReminder.rightImageView.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * This callback updates the deferred-order "time is up" row.
     */
    override fun setDeferredOrderTimeIsUpSound(leftChecked: Boolean, rightChecked: Boolean) {
        if (leftChecked) {
            cvDeferredOrderTimeIsUp.leftImageView.setImageResource(R.drawable.ic_check)
        } else {
            cvDeferredOrderTimeIsUp.leftImageView.setImageResource(0)
        }

        if (rightChecked) {
            cvDeferredOrderTimeIsUp.rightImageView.setImageResource(R.drawable.ic_play)
        } else {
            cvDeferredOrderTimeIsUp.rightImageView.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * This callback updates the deferred-order "awaiting confirmation" row.
     */
    override fun setDeferredOrderAwaitingConfirmationSound(
        leftChecked: Boolean,
        rightChecked: Boolean
    ) {
        if (leftChecked) {
            cvDeferredOrderAwaitingConfirmation.leftImageView.setImageResource(R.drawable.ic_check)
        } else {
            cvDeferredOrderAwaitingConfirmation.leftImageView.setImageResource(0)
        }

        if (rightChecked) {
            cvDeferredOrderAwaitingConfirmation.rightImageView.setImageResource(R.drawable.ic_play)
        } else {
            cvDeferredOrderAwaitingConfirmation.rightImageView.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * Any sheet that is already showing is dismissed first, so only one sound sheet is shown at a
     * time. The new sheet is built for the given effect and gets this fragment as its listener
     * before it is shown.
     */
    override fun playSound(notificationSound: SoundEffect) {
        bottomSheet?.dismiss()
        bottomSheet = newInstance(notificationSound)
        bottomSheet?.let { bottomSheet ->
            bottomSheet.setListener(this@SoundsSettingsFragment)
            // The sheet is shown on the parent fragment manager with no tag, so later access to it
            // goes through the bottomSheet field.
            bottomSheet.show(parentFragmentManager, null)
        }
    }

    /**
     * The sheet calls this through SoundsBottomSheet.Listener.
     */
    override fun onDismissed() {
        bottomSheet?.dismiss()
        // The presenter is asked to refresh after the sheet closes, so the rows can be redrawn
        // once playback is over.
        presenter.refreshSounds()
    }

    /**
     * Each of the nine rows is built the same way. A left block and a main text block are added,
     * then a tinted DualImageCell is stored in its field, then initBlocks and resetMainDrawable
     * are called, and finally a click listener is attached. The order in which the rows are built
     * does not matter, but inside each row all three blocks are set before initBlocks.
     */
    private fun setupCells() {
        with(binding) {
            clAcceptanceOrder.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.text = requireContext().getStringSafe(R.string.order_taken)
                    }
                )
                setRightBlock(
                    DualImageCell(context).apply {
                        // Both icons are tinted colorOnSurface. The color filter stays on the
                        // ImageView, so the drawables the setters swap in later are tinted too.
                        leftImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        rightImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        // Saving this cell is what connects the row to setOrderTakenSound.
                        cvAcceptanceOrder = this
                    }
                )
                // initBlocks is called only after the left, main and right blocks have all been
                // set.
                initBlocks()
                resetMainDrawable()

                // The listener sits on compoundRoot, so a tap anywhere on the row starts playback
                // through the presenter.
                compoundRoot.setOnClickListener { presenter.playOrderTaken() }
            }

            clCancellationOrder.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.text = requireContext().getStringSafe(R.string.order_canceled)
                    }
                )
                setRightBlock(
                    DualImageCell(context).apply {
                        leftImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        rightImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        // This connects the row to setOrderCanceledSound.
                        cvCancellationOrder = this
                    }
                )
                initBlocks()
                resetMainDrawable()

                compoundRoot.setOnClickListener { presenter.playOrderCanceled() }
            }

            clNewOrder.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.text = requireContext().getStringSafe(R.string.new_orders)
                    }
                )
                setRightBlock(
                    DualImageCell(context).apply {
                        leftImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        rightImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        // This connects the row to setNewOrderSound.
                        cvNewOrder = this
                    }
                )
                initBlocks()
                resetMainDrawable()

                compoundRoot.setOnClickListener { presenter.playNewOrder() }
            }

            clNewMessage.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.text = requireContext().getStringSafe(R.string.new_message)
                    }
                )
                setRightBlock(
                    DualImageCell(context).apply {
                        leftImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        rightImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        // This connects the row to setNewMessageSound.
                        cvNewMessage = this
                    }
                )
                initBlocks()
                resetMainDrawable()

                compoundRoot.setOnClickListener { presenter.playNewMessage() }
            }

            clDeferredOrderAwaitingConfirmation.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.text =
                            requireContext().getStringSafe(R.string.deferred_orders_awaiting_order_sound)
                    }
                )
                setRightBlock(
                    DualImageCell(context).apply {
                        leftImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        rightImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        // This connects the row to setDeferredOrderAwaitingConfirmationSound.
                        cvDeferredOrderAwaitingConfirmation = this
                    }
                )
                initBlocks()
                resetMainDrawable()

                compoundRoot.setOnClickListener { presenter.playDeferredOrderAwaiting() }
            }

            clDeferredOrderTimeIsUp.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.text =
                            requireContext().getStringSafe(R.string.deferred_orders_time_is_up_sound)
                    }
                )
                setRightBlock(
                    DualImageCell(context).apply {
                        leftImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        rightImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        // This connects the row to setDeferredOrderTimeIsUpSound.
                        cvDeferredOrderTimeIsUp = this
                    }
                )
                initBlocks()
                resetMainDrawable()

                compoundRoot.setOnClickListener { presenter.playDeferredOrderTimeIsUp() }
            }

            clMandatoryOrder.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(
                    MainTextCell(context).apply {
                        // The mandatory-order row shows the incoming_order string, and tapping it
                        // calls playMandatoryOrder.
                        mainTextView.text = requireContext().getStringSafe(R.string.incoming_order)
                    }
                )
                setRightBlock(
                    DualImageCell(context).apply {
                        leftImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        rightImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        cvMandatoryOrder = this
                    }
                )
                initBlocks()
                resetMainDrawable()

                compoundRoot.setOnClickListener { presenter.playMandatoryOrder() }
            }

            // This is the row that setStatusChangeReminderSound can hide. Its click listener is
            // still attached while it is gone, but a gone row cannot be tapped.
            clOrderChangeStatusReminder.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.text = requireContext().getStringSafe(R.string.order_change_status_reminder_sound)
                    }
                )
                setRightBlock(
                    DualImageCell(context).apply {
                        leftImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        rightImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        cvOrderChangeStatusReminder = this
                    }
                )
                initBlocks()
                resetMainDrawable()

                compoundRoot.setOnClickListener { presenter.playStatusChangeReminder() }
            }

            // This row is labelled broken_connection. Its click calls playReconnect, and its icons
            // are set by setReconnectSound.
            clBrokenConnection.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(
                    MainTextCell(context).apply {
                        mainTextView.text = requireContext().getStringSafe(R.string.broken_connection)
                    }
                )
                setRightBlock(
                    DualImageCell(context).apply {
                        leftImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        rightImageView.setColorFilter(ContextCompat.getColor(this.context, R.color.colorOnSurface))
                        cvBrokenConnection = this
                    }
                )
                initBlocks()
                resetMainDrawable()

                compoundRoot.setOnClickListener { presenter.playReconnect() }
            }
        }
    }
}
