/*
 * Shows six sound rows on a settings screen and plays each sound on request. A tap on a row asks
 * the presenter to play that sound. The presenter answers through playSound, which opens a bottom
 * sheet. When the sheet closes, onDismiss asks the presenter to refresh. The presenter updates
 * each row's two icons through the set*SoundEnabled methods. Those methods use cell references
 * stored in onViewCreated, and the presenter is attached only from onStart, which runs after the
 * view is created.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings.sounds

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.cells.MainTextCell
import cellview.DualImageCell
import app.notification2.PresenterDelegates
import dialog.BaseMessageDialogFragment
import locale.getStringSafe
import drarodor.InflatingModuleCellAlt
import resources.ColorRes
import app.analytics.impl.DrawableIds
import resources.LayoutIds
import app.analytics.impl.StringResources
import app.platform.SoundEffect
import courier.sounds.CourierSoundsSettingsPresenter
import courier.sounds.CourierSoundsView
import courier.soundsheet.CourierSoundsBottomSheet
import courier.soundsheet.CourierSoundsBottomSheetFactory
import typetokens.TypeKey
import typetokens.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.databinding.FragmentCourierSoundsSettingsBinding
import viewbinding.fragmentViewBinding

/**
 * Implements CourierSoundsView so the presenter can push row state and sound requests here, and
 * DismissListener so the bottom sheet can report that it closed.
 */
class CourierSoundsSettingsFragment :
    BaseMessageDialogFragment(LayoutIds.fragmentCourierSoundsSettings),
    CourierSoundsView,
    CourierSoundsBottomSheet.DismissListener {

    // Presenter is looked up by its generic type token
    private val presenter: CourierSoundsSettingsPresenter by PresenterDelegates.weak(
        this,
        TypeKey(
            TypeReferences.typeToken(PresenterTypeToken().superType),
            CourierSoundsSettingsPresenter::class.java
        ),
        null
    )
    private val binding by fragmentViewBinding(FragmentCourierSoundsSettingsBinding::bind)

    /**
     * Right-hand icon cells, assigned only in onViewCreated. A presenter callback that arrives
     * before then would throw UninitializedPropertyAccessException. Each field belongs to one row:
     * cvAcceptanceOrder is firstCell, cvBrokenConnection secondCell, cvCancellationOrder
     * thirdCell, cvMandatoryOrder fourthCell, cvNewMessage fifthCell and cvNewOrder sixthCell.
     */
    private lateinit var cvBrokenConnection: DualImageCell
    private lateinit var cvMandatoryOrder: DualImageCell
    private lateinit var cvAcceptanceOrder: DualImageCell
    private lateinit var cvCancellationOrder: DualImageCell
    private lateinit var cvNewOrder: DualImageCell
    private lateinit var cvNewMessage: DualImageCell

    /**
     * The sheet currently shown, or null before the first playSound call. Each new playSound call
     * replaces it.
     */
    private var notificationSoundSheet: CourierSoundsBottomSheet? = null

    /**
     * Attaching here, after onViewCreated, means the lateinit cells already exist when the
     * presenter starts calling the setters.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    /**
     * Detaches before super.onStop, mirroring onStart, so the presenter has no view while the
     * fragment is stopped.
     */
    override fun onStop() {
        presenter.detachView(this)
        super.onStop()
    }

    /**
     * Any open sheet is dismissed on every pause. The field keeps the reference, so later dismiss
     * calls reach the same instance.
     */
    override fun onPause() {
        notificationSoundSheet?.dismiss()
        super.onPause()
    }

    /**
     * The sheet calls this through DismissListener after setDismissListener. The presenter is then
     * refreshed so it can push row state again.
     */
    override fun onDismiss() {
        notificationSoundSheet?.dismiss()
        presenter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation icon leaves the screen by popping the back stack.
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        with(binding) {
            // All six cells are built the same way: a left block, a title text and a DualImageCell
            // on the right. That cell's left image shows the enabled state and its right image
            // shows the playable state. The whole row is clickable. This first row is the
            // order-taken sound.
            firstCell.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(MainTextCell(context).apply { mainTextView.text = getStringSafe(requireContext(), StringResources.acceptanceOrderSoundTitle) })
                setRightBlock(
                    DualImageCell(context).also {
                        // `also` saves the reference before `apply` tints it, so the setters later
                        // change the icons of this exact instance.
                        cvAcceptanceOrder = it
                    }.apply {
                        // Both images get the same tint. Icons set later through setImageResource
                        // keep this color filter.
                        val color = ContextCompat.getColor(context, ColorRes.soundCellIcon)
                        leftImageView.setColorFilter(color)
                        rightImageView.setColorFilter(color)
                    }
                )
                resetDividers()
                resetMainDrawable()
                // A click on the row only asks the presenter. Any sound or sheet arrives back
                // through playSound.
                compoundRoot.setOnClickListener { presenter.playOrderTakenSound() }
            }

            // Second row: reconnect sound, icons held in cvBrokenConnection.
            secondCell.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(MainTextCell(context).apply { mainTextView.text = getStringSafe(requireContext(), StringResources.brokenConnectionSoundTitle) })
                setRightBlock(
                    DualImageCell(context).also {
                        cvBrokenConnection = it
                    }.apply {
                        val color = ContextCompat.getColor(context, ColorRes.soundCellIcon)
                        leftImageView.setColorFilter(color)
                        rightImageView.setColorFilter(color)
                    }
                )
                resetDividers()
                resetMainDrawable()
                compoundRoot.setOnClickListener { presenter.playReconnectSound() }
            }

            // Third row: order-cancelled sound, icons held in cvCancellationOrder.
            thirdCell.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(MainTextCell(context).apply { mainTextView.text = getStringSafe(requireContext(), StringResources.cancellationOrderSoundTitle) })
                setRightBlock(
                    DualImageCell(context).also {
                        cvCancellationOrder = it
                    }.apply {
                        val color = ContextCompat.getColor(context, ColorRes.soundCellIcon)
                        leftImageView.setColorFilter(color)
                        rightImageView.setColorFilter(color)
                    }
                )
                resetDividers()
                resetMainDrawable()
                compoundRoot.setOnClickListener { presenter.playOrderCanceledSound() }
            }

            // Fourth row: mandatory-order sound, icons held in cvMandatoryOrder.
            fourthCell.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(MainTextCell(context).apply { mainTextView.text = getStringSafe(requireContext(), StringResources.mandatoryOrderSoundTitle) })
                setRightBlock(
                    DualImageCell(context).also {
                        cvMandatoryOrder = it
                    }.apply {
                        val color = ContextCompat.getColor(context, ColorRes.soundCellIcon)
                        leftImageView.setColorFilter(color)
                        rightImageView.setColorFilter(color)
                    }
                )
                resetDividers()
                resetMainDrawable()
                compoundRoot.setOnClickListener { presenter.playMandatoryOrderSound() }
            }

            // Fifth row: new-message sound, icons held in cvNewMessage.
            fifthCell.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(MainTextCell(context).apply { mainTextView.text = getStringSafe(requireContext(), StringResources.newMessageSoundTitle) })
                setRightBlock(
                    DualImageCell(context).also {
                        cvNewMessage = it
                    }.apply {
                        val color = ContextCompat.getColor(context, ColorRes.soundCellIcon)
                        leftImageView.setColorFilter(color)
                        rightImageView.setColorFilter(color)
                    }
                )
                resetDividers()
                resetMainDrawable()
                compoundRoot.setOnClickListener { presenter.playNewMessageSound() }
            }

            // Sixth row: new-order sound, icons held in cvNewOrder.
            sixthCell.apply {
                setLeftBlock(InflatingModuleCellAlt(context))
                setMainBlock(MainTextCell(context).apply { mainTextView.text = getStringSafe(requireContext(), StringResources.newOrderSoundTitle) })
                setRightBlock(
                    DualImageCell(context).also {
                        cvNewOrder = it
                    }.apply {
                        val color = ContextCompat.getColor(context, ColorRes.soundCellIcon)
                        leftImageView.setColorFilter(color)
                        rightImageView.setColorFilter(color)
                    }
                )
                resetDividers()
                resetMainDrawable()
                compoundRoot.setOnClickListener { presenter.playNewOrderSound() }
            }
        }
    }

    override fun playSound(notificationSound: SoundEffect) {
        // Closing the previous sheet first keeps at most one open. For example, tapping the second
        // row while the first row's sheet is showing closes that sheet before the new one appears.
        notificationSoundSheet?.dismiss()
        notificationSoundSheet = CourierSoundsBottomSheetFactory.newInstance(notificationSound)
        notificationSoundSheet?.let {
            // The listener is registered before show, so closing the sheet always routes back to
            // onDismiss.
            it.setDismissListener(this)
            // Shown through parentFragmentManager with no tag, so a lookup by tag cannot find it.
            it.show(parentFragmentManager, null)
        }
    }

    /**
     * Every setter maps two flags to the row's two images. If enabled is true, the left image
     * shows the enabled icon; if false, resource id 0 clears that image. The right image always
     * shows an icon: the playable one or the not-playable one. For example, enabled=false and
     * playable=true gives an empty left image and the playable icon on the right.
     */
    override fun setOrderTakenSoundEnabled(enabled: Boolean, playable: Boolean) {
        if (enabled) {
            cvAcceptanceOrder.leftImageView.setImageResource(DrawableIds.enabledIcon)
        } else {
            cvAcceptanceOrder.leftImageView.setImageResource(0)
        }

        if (playable) {
            cvAcceptanceOrder.rightImageView.setImageResource(DrawableIds.playableIcon)
        } else {
            cvAcceptanceOrder.rightImageView.setImageResource(DrawableIds.notPlayableIcon)
        }
    }

    /**
     * Same mapping as setOrderTakenSoundEnabled, for the third row.
     */
    override fun setOrderCanceledSoundEnabled(enabled: Boolean, playable: Boolean) {
        if (enabled) {
            cvCancellationOrder.leftImageView.setImageResource(DrawableIds.enabledIcon)
        } else {
            cvCancellationOrder.leftImageView.setImageResource(0)
        }

        if (playable) {
            cvCancellationOrder.rightImageView.setImageResource(DrawableIds.playableIcon)
        } else {
            cvCancellationOrder.rightImageView.setImageResource(DrawableIds.notPlayableIcon)
        }
    }

    /**
     * Same mapping, for the sixth row.
     */
    override fun setNewOrderSoundEnabled(enabled: Boolean, playable: Boolean) {
        if (enabled) {
            cvNewOrder.leftImageView.setImageResource(DrawableIds.enabledIcon)
        } else {
            cvNewOrder.leftImageView.setImageResource(0)
        }

        if (playable) {
            cvNewOrder.rightImageView.setImageResource(DrawableIds.playableIcon)
        } else {
            cvNewOrder.rightImageView.setImageResource(DrawableIds.notPlayableIcon)
        }
    }

    /**
     * Same mapping, for the second row.
     */
    override fun setReconnectSoundEnabled(enabled: Boolean, playable: Boolean) {
        if (enabled) {
            cvBrokenConnection.leftImageView.setImageResource(DrawableIds.enabledIcon)
        } else {
            cvBrokenConnection.leftImageView.setImageResource(0)
        }

        if (playable) {
            cvBrokenConnection.rightImageView.setImageResource(DrawableIds.playableIcon)
        } else {
            cvBrokenConnection.rightImageView.setImageResource(DrawableIds.notPlayableIcon)
        }
    }

    /**
     * Same mapping, for the fourth row.
     */
    override fun setMandatoryOrderSoundEnabled(enabled: Boolean, playable: Boolean) {
        if (enabled) {
            cvMandatoryOrder.leftImageView.setImageResource(DrawableIds.enabledIcon)
        } else {
            cvMandatoryOrder.leftImageView.setImageResource(0)
        }

        if (playable) {
            cvMandatoryOrder.rightImageView.setImageResource(DrawableIds.playableIcon)
        } else {
            cvMandatoryOrder.rightImageView.setImageResource(DrawableIds.notPlayableIcon)
        }
    }

    /**
     * Same mapping, for the fifth row.
     */
    override fun setNewMessageSoundEnabled(enabled: Boolean, playable: Boolean) {
        if (enabled) {
            cvNewMessage.leftImageView.setImageResource(DrawableIds.enabledIcon)
        } else {
            cvNewMessage.leftImageView.setImageResource(0)
        }

        if (playable) {
            cvNewMessage.rightImageView.setImageResource(DrawableIds.playableIcon)
        } else {
            cvNewMessage.rightImageView.setImageResource(DrawableIds.notPlayableIcon)
        }
    }
}
