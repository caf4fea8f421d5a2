package app.main

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.animation.BubbleBuilder
import app.animation.BubbleShowCase
import app.animation.ViewStateListener
import app.dialog.BaseDialogFragment
import app.dialog.ColoredDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.domain.OnboardingType
import app.locale.getFormattedStringSafe
import app.locale.getStringSafe
import app.methodselection.FastSearchSettingsBottomSheet
import app.theme2.MapUtil
import app.theme2.SnackbarFactory
import app.theme2.SnackbarWrapper
import app.ui.geosettings.ManualGeoSettingsSheet
import app.ui2.setDisabled
import app.ui2.setDrawablesTint
import app.ui2.setGone
import app.ui2.setVisible
import app.ui3.Launcher
import cellview.IconCell
import driver.geo.Location2
import driver.queue.QueueEventReason
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel
import ui.statusview.StatusViewBinder
import z3.c_2

/**
 * Implements the MainView and MainNavigation callbacks. Every dialog, sheet, banner and showcase
 * is kept in a nullable field so that the next show call, or dismissAllShowCases, can dismiss the
 * one already on screen.
 */
class MainFragment : BaseDialogFragment(), MainView, MainNavigation {

    companion object

    private var sectorDialog: RequestDialogFragment? = null
    private var confirmDialog: RequestDialogFragment? = null
    private var etherDialog: RequestDialogFragment? = null
    private var alertDialog: RequestDialogFragment? = null
    private var secondaryMarkersDialog: RequestDialogFragment? = null
    private var confirmDialog4: RequestDialogFragment? = null
    private var bottomSheetDialog: FastSearchSettingsBottomSheet? = null
    private var bottomSheet: ManualGeoSettingsSheet? = null

    private var blockIcon: IconCell? = null

    private var titleText: TextView? = null
    private var cellIcon: ImageView? = null

    private var aboutServiceIconBlock: IconCell? = null

    private var snackbar: SnackbarWrapper? = null

    private var googleMap: c_2? = null

    private var chainOfOrdersShowCase: BubbleShowCase? = null

    private var etherShowCase: BubbleShowCase? = null

    /**
     * The launcher is created as a property initializer because AndroidX allows
     * registerForActivityResult only before the fragment reaches CREATED. Registering later, for
     * example in a click handler, throws IllegalStateException. The result callback is empty, so
     * whatever the launched screen returns is ignored here.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun showPriceDialog(isCloseable: Boolean, orderId: String?, price: String) {
        // orderId may be null and reaches onPriceConfirmed unchanged. The price is inserted into
        // the formatted description string.
        showNotificationDialog(
            isCloseable,
            description = getFormattedStringSafe(requireContext(), 2131952342, price),
            orderId = orderId,
            iconResId = 2131231313,
            positiveButtonCallback = { presenter.onPriceConfirmed(orderId) },
            linkCallback = presenter::onLinkClicked,
            secondLinkCallback = presenter::onLinkLongClicked,
        )
    }

    override fun disableEther() {
        resetEtherViews()
        // resetEtherViews runs at once, and the disabled styling follows inside the launched
        // coroutine. If viewScope() returns null, only the reset happens.
        viewScope()?.launch {
            binding.etherPanel.apply {
                val color = ContextCompat.getColor(requireContext(), 2131100545)
                etherBox.setDisabled()
                etherTitle.apply {
                    setTextColor(color)
                    setDrawablesTint(color)
                    setDisabled()
                }
                etherValue.apply {
                    setTextColor(color)
                    setDisabled()
                }
            }
        }
    }

    override fun showLeftBlockIcon() {
        binding.vsAbn.helpCell.apply {
            // Each call builds a fresh IconCell and passes it to setLeftBlock, tinted with the
            // service icon color and with no badge.
            setLeftBlock(IconCell(context).apply {
                imageView.apply {
                    setImageResource(R.drawable.ic_help_cell)
                    setColorFilter(serviceDelegate.iconColor())
                }
                hideBadge()
            })
        }
    }

    override fun showName(name: String) {
        binding.vsAbn.nameText.text = name
    }

    override fun showEtherTutorial() {
        etherShowCase = BubbleBuilder(requireActivity())
            .title(getStringSafe(requireContext(), R.string.showcase_ether_title))
            .description(getStringSafe(requireContext(), R.string.showcase_ether_description))
            .closeActionImage(R.drawable.ic_close_bubble_black_24)
            .secondaryButtonText(getStringSafe(requireContext(), R.string.showcase_ether_button_1))
            .primaryButtonText(getStringSafe(requireContext(), R.string.showcase_action_button))
            .titleTextColor(serviceDelegate.textColor())
            .descriptionTextColor(serviceDelegate.textColor())
            .buttonTextColor(serviceDelegate.textColor())
            .backgroundColor(serviceDelegate.bubbleBackgroundColor())
            .closeIconColor(serviceDelegate.accentColor())
            .buttonBackgroundColor(serviceDelegate.buttonColor())
            .listener(object : ViewStateListener {
                override fun onTargetClick(showcase: BubbleShowCase) = Unit
                // The tip is dismissed before the presenter hears about it. Both buttons report
                // the same "main_ether" key that onShown used, then a button-specific event.
                override fun onPrimaryButtonClick(showcase: BubbleShowCase) {
                    showcase.dismiss()
                    presenter.onShowCaseClosed("main_ether")
                    presenter.onEtherShowCasePrimaryClick()
                }

                override fun onShown(showcase: BubbleShowCase) {
                    presenter.onShowCaseShown("main_ether", OnboardingType.MAIN)
                }

                // Close-image and dim-background clicks do nothing, so the ether tip leaves the
                // screen only through its two buttons or dismissAllShowCases.
                override fun onCloseActionImageClick(showcase: BubbleShowCase) = Unit
                override fun onBackgroundDimClick(showcase: BubbleShowCase) = Unit
                override fun onSecondaryButtonClick(showcase: BubbleShowCase) {
                    showcase.dismiss()
                    presenter.onShowCaseClosed("main_ether")
                    presenter.onEtherShowCaseSecondaryClick()
                }
            })
            .targetView(binding.etherPanel.etherBox)
            .show()
    }

    override fun showSectorAllowed(area: String) {
        // The allowed-sector and restricted-sector dialogs share this one field. Dismissing first
        // keeps only one sector dialog on screen, and showing either kind replaces the other.
        sectorDialog?.dismiss()

        sectorDialog = createDialog(
            title = getStringSafe(requireContext(), R.string.map_ether_dialog_allowed_sector_title),
            description = "${getStringSafe(requireContext(), R.string.map_ether_dialog_allowed_sector_description_prefix)}: $area",
            colorSchema = ColoredDialogFragment.ColorSchema.GREEN,
            actionText = getStringSafe(requireContext(), R.string.map_ether_dialog_allowed_sector_action_text),
            secondaryActionText = getStringSafe(requireContext(), R.string.map_ether_dialog_allowed_sector_secondary_action_text),
            positiveButtonCallback = {
                presenter.onAllowedSectorConfirmed()
            })

        // Unlike the error and tutorial dialogs, sector dialogs can be dismissed with back or an
        // outside tap.
        sectorDialog?.isCancelable = true
        sectorDialog?.showIfNotAdded(parentFragmentManager)
    }

    override fun hideIconBlock() {
        // Does nothing while aboutServiceIconBlock is null.
        aboutServiceIconBlock?.apply {
            imageView.apply {
                setImageResource(2131231275)
                setColorFilter(serviceDelegate.iconColor())
            }
            hideBadge()
        }
    }

    override fun showSectorRestricted(area: String) {
        // Shares sectorDialog with showSectorAllowed, so a restricted notice replaces an allowed
        // one that is still open.
        sectorDialog?.dismiss()

        sectorDialog = createDialog(
            title = getStringSafe(requireContext(), R.string.map_ether_dialog_restricted_sector_title),
            description = "${getStringSafe(requireContext(), R.string.map_ether_dialog_restricted_sector_description_prefix)}: $area",
            colorSchema = ColoredDialogFragment.ColorSchema.RED,
            actionText = getStringSafe(requireContext(), R.string.map_ether_dialog_restricted_sector_action_text),
            secondaryActionText = getStringSafe(requireContext(), R.string.map_ether_dialog_restricted_sector_secondary_action_text),
            positiveButtonCallback = {
                presenter.onRestrictedSectorConfirmed()
            })

        sectorDialog?.isCancelable = true
        sectorDialog?.showIfNotAdded(parentFragmentManager)
    }

    override fun showCityName(name: String) {
        binding.vsAbn.cityText.apply {
            this.text = name
            // The city text is always set to white and made visible, whatever state it was in
            // before.
            this.setTextColor(ContextCompat.getColor(requireContext(), R.color.white100))
            setVisible()
        }
    }

    override fun showDequeueBanner(dequeueReason: QueueEventReason) {
        // Any banner already shown is dismissed first, so repeated dequeue events leave at most
        // one banner on screen.
        snackbar?.dismissSnackbar()

        snackbar = StatusViewBinder.showDequeueReason(
            SnackbarFactory(
                binding.coordinator,
                R.layout.snackbar_dequeue_reason,
                SnackbarStrategyFactory::create
            ),
            reasonText = getDequeueReasonText(dequeueReason)
        ).apply {
            showSnackbar()
        }
    }

    override fun openProgram(programId: String, isFromBottomSheet: Boolean) {
        Launcher.openProgram(requireActivity(), programId, isFromBottomSheet = isFromBottomSheet)
    }

    override fun showBottomSheet() {
        // The previous sheet is dismissed before a new instance is shown, so repeated calls don't
        // stack sheets.
        bottomSheetDialog?.dismiss()

        bottomSheetDialog = FastSearchSettingsBottomSheet.newInstance(false).apply {
            show(parentFragmentManager, null)
        }
    }

    /**
     * Each bubble is dismissed and then nulled, so a later call finds nothing to dismiss and the
     * fragment drops its references to the bubbles.
     */
    override fun dismissAllShowCases() {
        chainOfOrdersShowCase?.dismiss()
        chainOfOrdersShowCase = null
        etherShowCase?.dismiss()
        etherShowCase = null
        introBubble?.dismiss()
        introBubble = null
        filtersBubble?.dismiss()
        filtersBubble = null
        sidebarBubble?.dismiss()
        sidebarBubble = null
        bubbleShowCase?.dismiss()
        bubbleShowCase = null
    }

    override fun showPlateDenied(@StringRes reasonResId: Int) {
        binding.plateRestriction.apply {
            // reasonResId must be a string resource, as the @StringRes annotation requires. The
            // layout is made visible here, and no method in this class hides it again.
            restrictionText.text = getStringSafe(requireContext(), reasonResId)
            plateA2CDeniedRestrictionLayout.setVisible()
        }
    }

    private var introBubble: BubbleShowCase? = null

    override fun hideAnimation() {
        binding.topPanel.lottieAnimation.apply {
            i()
            setGone()
        }
    }

    /**
     * Does nothing while googleMap is still null.
     */
    override fun moveCamera(location: Location2) {
        googleMap?.apply {
            f(z3.b_2.d(MapUtil.toLatLng(location), 13f))
        }
    }

    private var filtersBubble: BubbleShowCase? = null

    private var sidebarBubble: BubbleShowCase? = null

    private var headerShowCase: BubbleShowCase? = null

    override fun showHeaderBubble() {
        // The earlier header bubble is dismissed before the delegate creates a replacement for the
        // same button.
        headerShowCase?.dismiss()
        headerShowCase = bubbleDelegate.showFor(binding.topPanel.chainOfOrdersButton)
    }

    override fun openWithdrawFunds(walletId: String, launchingSource: WithdrawFundsOptionsViewModel.LaunchingSource) {
        Launcher.openWithdrawFundsOptions(
            requireActivity(),
            walletId,
            launchingSource
        )
    }

    private var bubbleShowCase: BubbleShowCase? = null

    override fun showChainOfOrdersTip(@StringRes titleStringRes: Int, @StringRes descriptionStringRes: Int) {
        chainOfOrdersShowCase = BubbleBuilder(requireActivity())
            .title(getStringSafe(requireContext(), titleStringRes))
            .description(getStringSafe(requireContext(), descriptionStringRes))
                .closeActionImage(R.drawable.ic_close_bubble_black_24)
                .primaryButtonText(getStringSafe(requireContext(), R.string.showcase_action_button))
                .titleTextColor(serviceDelegate.textColor())
                .descriptionTextColor(serviceDelegate.textColor())
                .buttonTextColor(serviceDelegate.textColor())
                .backgroundColor(serviceDelegate.bubbleBackgroundColor())
                .closeIconColor(serviceDelegate.accentColor())
                .buttonBackgroundColor(serviceDelegate.buttonColor())
                .listener(object : ViewStateListener {
                    override fun onTargetClick(showcase: BubbleShowCase) = Unit
                    // The chain-of-orders tip sets no secondary button text and ignores close, dim
                    // and secondary clicks. The primary button is its only dismissal path apart
                    // from dismissAllShowCases.
                    override fun onPrimaryButtonClick(showcase: BubbleShowCase) {
                        showcase.dismiss()
                        // Reported through onShowCaseButtonClick, unlike the ether tip, which uses
                        // onShowCaseClosed. The key matches the one sent from onShown.
                        presenter.onShowCaseButtonClick("main_chain_of_orders")
                        presenter.onChainOfOrdersShowCaseClick()
                    }

                    override fun onShown(showcase: BubbleShowCase) {
                        presenter.onShowCaseShown("main_chain_of_orders", OnboardingType.MAIN)
                    }

                    override fun onCloseActionImageClick(showcase: BubbleShowCase) = Unit
                    override fun onBackgroundDimClick(showcase: BubbleShowCase) = Unit
                    override fun onSecondaryButtonClick(showcase: BubbleShowCase) = Unit
                })
                .targetView(binding.topPanel.chainOfOrdersButton)
                .show()
    }

    /**
     * The error dialog reuses etherDialog. Any earlier dialog held there is dismissed before the
     * field is overwritten, so its reference is not lost while it stays visible.
     */
    override fun showError(message: String?) {
        val desc = getErrorDescription(message)

        etherDialog?.dismiss()

        etherDialog = createDialog(
            title = getStringSafe(requireContext(), R.string.dialog_error_default_title),
            description = desc,
            colorSchema = ColoredDialogFragment.ColorSchema.RED,
            actionText = getStringSafe(requireContext(), R.string.dialog_error_default_action_text),
            secondaryActionText = getStringSafe(requireContext(), R.string.dialog_error_default_secondary_action_text),
            positiveButtonCheckedCallback = { presenter.onErrorDialogActionClick(it) },
            tertiaryActionText = getStringSafe(requireContext(), R.string.dialog_contact_support),
            tertiaryFunction = { presenter.onErrorDialogSupportClick(it) },
            isCancelable = false
        ).apply { showIfNotAdded(parentFragmentManager) }
    }

    override fun showConfirmDialog2() {
        confirmDialog4?.dismiss()

        // The dismiss in both callbacks applies to secondaryMarkersDialog, not to this dialog.
        // Either answer closes that other dialog too.
        confirmDialog4 = createDialog(
            title = getStringSafe(requireContext(), R.string.dialog_confirm_tutorial_title),
            description = getStringSafe(requireContext(), R.string.dialog_confirm_tutorial_description),
            colorSchema = ColoredDialogFragment.ColorSchema.GREEN,
            iconResId = R.drawable.ic_order_completed_colored_by_themes,
            actionText = getStringSafe(requireContext(), R.string.dialog_confirm_tutorial_action_text),
            secondaryActionText = getStringSafe(requireContext(), R.string.dialog_confirm_tutorial_secondary_action_text),
            positiveButtonCallback = {
                presenter.onConfirmDialogPositiveClick()
                secondaryMarkersDialog?.dismiss()
            },
            secondaryButtonCallback = {
                presenter.onConfirmDialogSecondaryClick()
                secondaryMarkersDialog?.dismiss()
            },
            isCancelable = false
        ).apply { showIfNotAdded(parentFragmentManager) }
    }

    override fun launchScreenForResult(isEnabled: Boolean) {
        Launcher.openForResult(requireActivity(), activityResultLauncher, isEnabled)
    }
}
