/*
 * Shows one vehicle's details, its products list, photo-control status and branding inside a
 * dialog fragment, and runs a sequence of onboarding bubble tips over those views. The injected
 * presenter is attached as router and view at the end of onViewCreated and detached in
 * onDestroyView. Between those calls it drives the screen through the VehicleDetailsScreen and
 * VehicleDetailsView methods, which fill bindings, open dialogs, navigate or show tips, while
 * clicks on the views are forwarded back to it. Two dialog references and three tip references are
 * kept so onStop and showLoadingError can dismiss them. A parent fragment implementing
 * VehicleActions, if present, receives refresh and loading calls.
 */
package vehicledetails

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.common.DateFormatter
import app.binding.DetailsScreenBinding
import app.dialog.BaseDialogFragment
import app.dialog.ColoredDialogFragment
import app.domain.DraftStatus
import imageloader.CacheMode
import imageloader.ImageSource
import imageloader.clearImageView
import imageloader.loadImageUrl
import app.ui3.Launcher
import locale.getStringSafe
import app.theme2.navigateSafely
import org.kodein.di.instance
import app.order5.ProductType
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.animation.BubbleShowCase
import app.animation.BubbleShowCaseBuilder
import app.animation.ViewStateListener
import androidx.lifecycle.lifecycleScope
import app.resource.throttleDelayed
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.web.WebActivity
import passkey.setBackgroundHexColor
import passkey.setGone
import passkey.setVisible
import passkey.toPixels
import passkey.viewBinding
import vehicle.presentation.BrandType
import vehicle.presentation.VehicleActions
import vehicle.presentation.VehicleNavigationDirections

class VehicleDetailsFragment : BaseDialogFragment(R.layout.details_screen), VehicleDetailsScreen,
    VehicleDetailsView {

    /**
     * Set in onViewCreated by a safe cast of parentFragment; stays null when the parent does not
     * implement VehicleActions, and every call through it is then skipped.
     */
    private var parentListener: VehicleActions? = null

    /**
     * Resolved lazily from the Kodein container on first use.
     */
    private val presenter: VehicleDetailsPresenter by instance()

    /**
     * Created once per fragment instance, so the same adapter and its items are reattached to the
     * new list each time the view is recreated; a tap on a product row passes that row's item to
     * the presenter.
     */
    private val productsAdapter by lazy {
        ProductAdapter { presenter.onProductStateClicked(it) }
    }

    /**
     * The trailing block clears the image that showVehicleClass loads into secondIcon, using the
     * application context.
     */
    private val binding by viewBinding(DetailsScreenBinding::bind) {
        it.secondIcon.clearImageView(requireActivity().applicationContext)
    }

    /**
     * Holds the release-vehicle dialog from showClosingDialog; it is dismissed before being
     * replaced and again in onStop, so at most one is open.
     */
    private var primaryDialog: RequestDialogFragment? = null

    /**
     * Holds the car-photos dialog from navigateBack, with the same replace-and-dismiss handling as
     * primaryDialog.
     */
    private var secondaryDialog: RequestDialogFragment? = null

    /**
     * Tip built by showBubbleTip for setButtonsState and setReleaseEnabled; showLoadingError
     * dismisses and clears it.
     */
    private var bubbleTip: BubbleShowCase? = null

    /**
     * Tip built by hideLoading over subtitleView.
     */
    private var additionalServicesTip: BubbleShowCase? = null

    /**
     * Tip built by setBrandingVisible over secondRow.
     */
    private var productsTip: BubbleShowCase? = null

    /**
     * Asks the adapter for the delivery product's position and maps it to a child of itemsList;
     * returns null when the adapter reports no such product or the list has no child at that
     * index.
     */
    private fun findDeliveryProductView(): View? {
        return productsAdapter
            .indexOfProductType(ProductType.fromCategory(ProductType.CarCategory.DELIVERY))
            ?.let(binding.itemsList::getChildAt)
    }

    // Hands the delivery product view to the action once the products list has been laid out
    private fun whenProductLaidOut(action: (View?) -> Unit) {
        // Fast path: the row already exists, so scroll to it and call the action straight away
        // with a fresh lookup.
        val maybeDeliveryView = findDeliveryProductView()
        if (maybeDeliveryView != null) {
            scrollToProductsAt(maybeDeliveryView.top)
            action(findDeliveryProductView())
        } else {
            val listView = binding.itemsList
            // The list is fully laid out with no pending layout request, so waiting for another
            // layout pass would not fire; decide right now.
            if (ViewCompat.isLaidOut(listView) && !listView.isLayoutRequested) {
                val maybeDeliveryView = findDeliveryProductView()
                if (maybeDeliveryView != null) {
                    // Both the scroll and the action run through throttleDelayed with 500 ms in
                    // the view lifecycle scope, so they are tied to the view's lifecycle; the
                    // action looks the row up again rather than reusing the captured view.
                    throttleDelayed(viewLifecycleOwner.lifecycleScope, 500L, {
                        scrollToProductsAt(maybeDeliveryView.top)
                    }, {
                        action(findDeliveryProductView())
                    })
                } else {
                    // No delivery row, so the action gets null and showBubbleTip builds its tip
                    // with no target view.
                    action(null)
                }
            } else {
                // The list still needs layout, so the check is deferred to the next layout pass.
                listView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Unregisters itself first so the check runs once; left registered, every
                        // later layout pass would show another tip.
                        v?.removeOnLayoutChangeListener(this)
                        val maybeDeliveryView = findDeliveryProductView()
                        if (maybeDeliveryView != null) {
                            throttleDelayed(viewLifecycleOwner.lifecycleScope, 500L, {
                                scrollToProductsAt(maybeDeliveryView.top)
                            }, {
                                action(findDeliveryProductView())
                            })
                        } else {
                            action(null)
                        }
                    }
                })
            }
        }
    }

    private fun observeProductConditions() {
        // Reads the Int stored under PRODUCT_CONDITIONS_RESULT in the current back stack entry's
        // saved state, which another screen can set on return; observed with viewLifecycleOwner so
        // it stops with the view, and nothing is observed when there is no current entry.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Int>("PRODUCT_CONDITIONS_RESULT")
            ?.observe(viewLifecycleOwner) { result ->
                // 6472 is the result code reported back by the product conditions screen
                if (result != null && result == 6472) {
                    presenter.reloadVehicleData()
                }
            }
    }

    /**
     * Builds the shared onboarding tip, storing it in bubbleTip; the left button is added only
     * when leftButtonTitleRes is non-null. In the listener, a detach event dismisses the tip and
     * runs onRightButtonClick, a pause event dismisses it and runs onLeftButtonClick, and showing
     * it reports onCloseOnboardingClicked with no argument.
     */
    private fun showBubbleTip(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @StringRes leftButtonTitleRes: Int?,
        @StringRes rightButtonTitleRes: Int,
        targetView: View?,
        onLeftButtonClick: () -> Unit,
        onRightButtonClick: () -> Unit
    ) {
        bubbleTip = BubbleShowCaseBuilder(requireActivity())
            .setTitle(requireContext().getStringSafe(titleRes))
            .setDescription(requireContext().getStringSafe(descriptionRes))
            .setIcon(R.drawable.info_icon)
            .apply {
                if (leftButtonTitleRes != null) {
                    setLeftButton(requireContext().getStringSafe(leftButtonTitleRes))
                }
            }
            .setRightButton(requireContext().getStringSafe(rightButtonTitleRes))
            .setListener(object : ViewStateListener {

                override fun onAttach(bubbleShowCase: BubbleShowCase) {
                }

                override fun onDetach(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    onRightButtonClick()
                }

                override fun onShow(bubbleShowCase: BubbleShowCase) {
                    presenter.onCloseOnboardingClicked()
                }

                override fun onHide(bubbleShowCase: BubbleShowCase) {
                }

                override fun onResume(bubbleShowCase: BubbleShowCase) {
                }

                override fun onPause(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    onLeftButtonClick()
                }
            })
            .setTargetView(targetView)
            .show()
    }

    /**
     * Posted so the scroll runs after the current layout work; the target is the given top plus
     * 200 converted by toPixels, e.g. top 300 with a conversion of 400 scrolls to 700.
     */
    private fun scrollToProductsAt(top: Int) {
        binding.scrollContainer.post {
            binding.scrollContainer
                .smoothScrollTo(0, top + 200.toPixels(requireContext()))
        }
    }

    /**
     * Parameters arrive description first, title second, and are swapped into showMessage's
     * title-then-message order, always with the RED schema.
     */
    override fun showTitleAndMessage(descriptionRes: Int, titleRes: Int) {
        val title = requireContext().getStringSafe(titleRes)
        val desctiption = requireContext().getStringSafe(descriptionRes)
        showMessage(title, desctiption, ColoredDialogFragment.ColorSchema.RED)
    }

    /**
     * Scrolls subtitleView into view and anchors the additional-services tip to it. Detach
     * advances with onOnboardingNextClicked, showing reports the "active_car_additional_services"
     * key, and unlike the other tips, pause does nothing here.
     */
    override fun hideLoading() {
        binding.scrollContainer.post {
            binding.scrollContainer.smoothScrollTo(0, binding.subtitleView.top)
        }
        additionalServicesTip = BubbleShowCaseBuilder(requireActivity())
            .setTitle(requireContext().getStringSafe(R.string.additional_services))
            .setDescription(requireContext().getStringSafe(R.string.additional_services_description))
            .setIcon(R.drawable.info_icon)
            .setRightButton(requireContext().getStringSafe(R.string.add))
            .setListener(object : ViewStateListener {

                override fun onAttach(bubbleShowCase: BubbleShowCase) {
                }

                override fun onDetach(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    presenter.onOnboardingNextClicked()
                }

                override fun onShow(bubbleShowCase: BubbleShowCase) {
                    presenter.onCloseOnboardingClicked("active_car_additional_services")
                }

                override fun onHide(bubbleShowCase: BubbleShowCase) {
                }

                override fun onResume(bubbleShowCase: BubbleShowCase) {
                }

                override fun onPause(bubbleShowCase: BubbleShowCase) {
                }
            })
            .setTargetView(binding.subtitleView)
            .show()
    }

    /**
     * Always reveals valueView2; only the left drawable changes between normal and faded, the
     * right one is the same in both states.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        binding.valueView2.setVisible()
        if (enabled) {
            binding.valueView2.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.drawable_left_branding,
                0,
                R.drawable.drawable_right_branding,
                0
            )
        } else {
            binding.valueView2.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.faded_drawable_left_branding,
                0,
                R.drawable.drawable_right_branding,
                0
            )
        }
    }

    override fun showBrandingImage(productCode: String) {
        // Passes productCode as the argument of the delivery product conditions destination, using
        // navigateSafely.
        findNavController().navigateSafely(VehicleNavigationDirections.deliveryProductConditions(productCode))
    }

    /**
     * Closes any earlier car-photos dialog, then opens a GREEN one; confirm calls
     * onCloseOnboardingApproved, while the cancel button and dismissal both call
     * onCloseOnboardingCanceled.
     */
    override fun navigateBack() {
        secondaryDialog?.dismiss()
        secondaryDialog = createDialog(
            title = requireContext().getStringSafe(R.string.car_photos_modal),
            description = requireContext().getStringSafe(R.string.car_photos_modal_description),
            colorSchema = ColoredDialogFragment.ColorSchema.GREEN,
            confirmationText = requireContext().getStringSafe(R.string.upload_car_photo),
            cancellationText = requireContext().getStringSafe(R.string.later),
            onPrimaryClick = {
                presenter.onCloseOnboardingApproved()
            },
            onSecondaryClick = {
                presenter.onCloseOnboardingCanceled()
            },
            onDismiss = {
                presenter.onCloseOnboardingCanceled()
            },
        ).also { it.showIfNotAdded(childFragmentManager) }
    }

    /**
     * Static-icon variant of the info card: firstContainer and footerButton are shown and
     * secondCard hidden, whereas showSuccess uses an animation and hides the footer.
     */
    override fun showOnboardingScreen() {
        binding.infoView.apply {
            setIconImage(R.drawable.scale)
            setTitle(requireContext().getStringSafe(R.string.approvement_of_documents))
            setDescription(requireContext().getStringSafe(R.string.on_documents_approved))
            setVisible()
        }
        binding.firstContainer.setVisible()
        binding.footerButton.setVisible()
        binding.secondCard.setGone()
    }

    override fun showVehicleNumber(productCode: String) {
        // The product code travels in the bundle under "extra_complex_product_code" for the
        // license plate destination.
        findNavController().navigate(
            R.id.action_carDetailsFragment_to_licensePlateActivity,
            bundleOf(
                "extra_complex_product_code" to productCode
            )
        )
    }

    override fun showVehicleModel(url: String) {
        Launcher.openUrl(requireActivity(), url)
    }

    /**
     * Replaces the adapter's items and then reveals the list, its row and its title; they stay
     * visible afterwards, though showBrandingDeleted later hides secondRow.
     */
    override fun showVehicleProducts(products: List<VehicleProductStateUi>) {
        productsAdapter.setItems(products)

        with(binding) {
            secondRow.setVisible()
            itemsList.setVisible()
            titleView.setVisible()
        }
    }

    override fun setBrandingVisible(isLastStep: Boolean) {
        // Scrolls to 200 converted pixels above secondRow, the opposite offset to
        // scrollToProductsAt, so the row is not flush with the top under the bottom-arrow tip.
        binding.scrollContainer.post {
            binding.scrollContainer
                .smoothScrollTo(0, binding.secondRow.top - 200.toPixels(requireContext()))
        }
        // Right button text comes from ProductMapper by isLastStep; detach finishes onboarding on
        // the last step or moves to part two otherwise, pause calls onCloseOnboardingApproved, and
        // showing reports "active_car_available_products".
        productsTip = BubbleShowCaseBuilder(requireActivity())
            .setTitle(requireContext().getStringSafe(R.string.your_car))
            .setDescription(requireContext().getStringSafe(R.string.disable_active_products_description))
            .setIcon(R.drawable.info_icon)
            .setLeftButton(requireContext().getStringSafe(R.string.skip))
            .setRightButton(requireContext().getStringSafe(ProductMapper.getBottomSpacingRes(isLastStep)))
            .setArrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
            .setListener(object : ViewStateListener {

                override fun onAttach(bubbleShowCase: BubbleShowCase) {
                }

                override fun onDetach(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    if (isLastStep) {
                        presenter.onCompleteOnboardingClicked()
                    } else {
                        presenter.onNextOnboardingPartTwoClicked()
                    }
                }

                override fun onShow(bubbleShowCase: BubbleShowCase) {
                    presenter.onCloseOnboardingClicked("active_car_available_products")
                }

                override fun onHide(bubbleShowCase: BubbleShowCase) {
                }

                override fun onResume(bubbleShowCase: BubbleShowCase) {
                }

                override fun onPause(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    presenter.onCloseOnboardingApproved()
                }
            })
            .setTargetView(binding.secondRow)
            .show()
    }

    override fun showVehicleColor(url: String) {
        // Opens the URL in WebActivity as the TICKET_PHOTO_CONTROL page type, while
        // showVehicleModel opens its URL through Launcher.openUrl.
        Launcher.startWebActivity(
            requireActivity(),
            url,
            pageType = WebActivity.WebPageType.TICKET_PHOTO_CONTROL
        )
    }

    /**
     * Swaps the onboarding container and footer for secondCard; thirdLabel receives make and model
     * and firstLabel the plate.
     */
    override fun showVehicleDetails(makeModel: String, licensePlate: String) {
        with(binding) {
            firstContainer.setGone()
            footerButton.setGone()
            secondCard.setVisible()
            thirdLabel.text = makeModel
            firstLabel.text = licensePlate
        }
    }

    /**
     * The car icon stands in both while loading and on failure; disk caching is off, so each call
     * fetches the image anew.
     */
    override fun showVehicleClass(vehicleUrl: String) {
        with(binding.secondIcon) {
            loadImageUrl(
                ImageSource.ContextSource(requireContext()),
                vehicleUrl,
                placeholderDrawableRes = R.drawable.ic_ride_car_icon,
                errorDrawableRes = R.drawable.ic_ride_car_icon,
                centerCrop = true,
                diskCacheStrategy = CacheMode.NONE
            )
        }
    }

    override fun showVehicleStatus(date: Long, status: DraftStatus) {
        with(binding) {
            // Built before the status switch, so it is computed even for statuses that leave the
            // row untouched; the format string receives the photo_received text and the dotted
            // date as its two arguments.
            val subtitle =
                String.format(
                    requireContext().getStringSafe(R.string.car_requisites),
                    requireContext().getStringSafe(R.string.photo_received),
                    DateFormatter.formatDateDotted(date)
                )
            // Only DRAFT and CLARIFICATION set this, so SENT and REVIEW show a disabled button
            // labelled under_review.
            var isActionEnabled = false
            val actionLabel = when (status) {
                DraftStatus.DRAFT -> {
                    isActionEnabled = true
                    requireContext().getStringSafe(R.string.send_car_photo)
                }

                DraftStatus.CLARIFICATION -> {
                    isActionEnabled = true
                    requireContext().getStringSafe(R.string.browse_car_photo)
                }

                DraftStatus.SENT, DraftStatus.REVIEW -> {
                    requireContext().getStringSafe(R.string.under_review)
                }

                // return@with leaves only the with block. For APPROVED and REJECTED,
                // firstRow and its texts are left as they were.
                DraftStatus.APPROVED, DraftStatus.REJECTED -> return@with
            }
            firstRow.setVisible()
            valueView1.text = subtitle
            primaryButton.text = actionLabel
            primaryButton.isEnabled = isActionEnabled
        }
    }

    override fun showVehicleCard(
        colorCode: String?,
        @StringRes bodyTypeStringRes: Int?,
        year: String?
    ) {
        // Each non-null argument fills and reveals its view; a null argument leaves that view as
        // it was rather than hiding it, so an earlier value stays visible.
        colorCode?.let {
            binding.badgeIcon.setBackgroundHexColor(hexColor = it)
            binding.badgeIcon.setVisible()
        }
        bodyTypeStringRes?.let {
            binding.valueView5.text = requireContext().getStringSafe(it)
            binding.valueView5.setVisible()
        }
        year?.let {
            binding.valueView7.text = it
            binding.valueView7.setVisible()
        }
    }

    override fun showClosingDialog() {
        // Closes any earlier release dialog and opens a RED one; only confirmation has a handler,
        // calling onReleaseVehicleConfirmed, and no cancel or dismiss callback is passed.
        primaryDialog?.dismiss()
        primaryDialog = createDialog(
            title = requireContext().getStringSafe(R.string.release_vehicle),
            description = requireContext().getStringSafe(R.string.release_vehicle_description),
            colorSchema = ColoredDialogFragment.ColorSchema.RED,
            onPrimaryClick = {
                presenter.onReleaseVehicleConfirmed()
            },
            confirmationText = requireContext().getStringSafe(R.string.release),
            cancellationText = requireContext().getStringSafe(R.string.back),
        ).also { it.showIfNotAdded(childFragmentManager) }
    }

    override fun closeScreen() {
        // Starts the main activity with the fragment's context; nothing here finishes the current
        // screen.
        Launcher.startMainActivity(requireContext())
    }

    override fun showReleaseConfirmation() {
        // The destinations in this and the next two methods are fixed navigation action ids with
        // no arguments.
        findNavController().navigate(R.id.action_carDetailsFragment_activity_to_releaseActivity)
    }

    override fun showOnboarding() {
        findNavController().navigate(R.id.action_carDetailsFragment_to_bubble)
    }

    override fun showReturnAcceptance() {
        findNavController().navigate(R.id.action_carDetailsFragment_activity_to_returnAcceptance)
    }

    override fun hideKeyboard() {
        // Turns the swipe-refresh spinner on; showRetry turns it off again.
        binding.refreshLayout.isRefreshing = true
    }

    override fun showEmptyState() {
        // Same parent call as the footer button; does nothing without a VehicleActions parent.
        parentListener?.onVehicleRefresh()
    }

    override fun showProgress() {
        // Hides the status row that showVehicleStatus reveals.
        binding.firstRow.setGone()
    }

    override fun showNetworkError() {
        // Reveals firstIcon, whose click calls onProductsInfoClicked.
        binding.firstIcon.setVisible()
    }

    override fun setButtonsState(hasPreviousStep: Boolean, isLastStep: Boolean) {
        // Waits until the delivery row can be found, then anchors the tip to it, or to nothing if
        // it is absent. When getTopSpacingRes yields null the tip has no left button; left calls
        // completeOnboardingFromScreen and right calls onOnboardingToggled with isLastStep.
        whenProductLaidOut {
            showBubbleTip(
                titleRes = R.string.click_publish_orders,
                descriptionRes = R.string.products_are_ready,
                leftButtonTitleRes = ProductMapper.getTopSpacingRes(hasPreviousStep),
                rightButtonTitleRes = ProductMapper.getBottomSpacingRes(isLastStep),
                targetView = it,
                onLeftButtonClick = presenter::completeOnboardingFromScreen,
                onRightButtonClick = {
                    presenter.onOnboardingToggled(isLastStep)
                }
            )
        }
    }

    override fun showRetry() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun setReleaseEnabled(hasPreviousStep: Boolean) {
        // Same flow as setButtonsState, but the right button is always have_questions; left goes
        // to onOnboardingNextClicked and right to onCompleteOnboardingClicked.
        whenProductLaidOut {
            showBubbleTip(
                titleRes = R.string.post_payment,
                descriptionRes = R.string.to_release_vehicle_click_sent,
                leftButtonTitleRes = ProductMapper.getTopSpacingRes(hasPreviousStep),
                rightButtonTitleRes = R.string.have_questions,
                targetView = it,
                onLeftButtonClick = presenter::onOnboardingNextClicked,
                onRightButtonClick = presenter::onCompleteOnboardingClicked
            )
        }
    }

    override fun showBrandingDeleted() {
        // Hides the products row that showVehicleProducts revealed.
        binding.secondRow.setGone()
    }

    override fun showLoadingError() {
        // Dismisses and clears all three tips, skipping any that are null; onDestroyView calls
        // this so no tip outlives the view.
        additionalServicesTip?.dismiss()
        additionalServicesTip = null

        productsTip?.dismiss()
        productsTip = null

        bubbleTip?.dismiss()
        bubbleTip = null
    }

    override fun showSuccess() {
        binding.infoView.apply {
            setAnimationRes(R.raw.success)
            setTitle(requireContext().getStringSafe(R.string.congratulations))
            setDescription(requireContext().getStringSafe(R.string.all_required_documents_are_received))
            setVisible()
        }
        binding.firstContainer.setVisible()
        binding.footerButton.setGone()
        binding.secondCard.setGone()
    }

    override fun showEvent(type: BrandType) {
        // Exhaustive over the three brand types; each yields a label and a left drawable for
        // valueView6.
        val (labelRes, iconRes) = when (type) {
            BrandType.BRANDED -> {
                R.string.branding to R.drawable.faded_drawable_left_branding
            }

            BrandType.PRIORITY -> {
                R.string.priority_only to R.drawable.branding_priority
            }

            BrandType.BRANDED_WITH_PRIORITY -> {
                R.string.branding_priority to R.drawable.priority_branding
            }
        }
        with(binding.valueView6) {
            text = requireContext().getStringSafe(labelRes)
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            setVisible()
        }
    }

    override fun showBackConfirm() {
        // Reveals the release and photo actions, whose clicks call onVehicleReleaseClicked and
        // onVehiclePhotoButtonClickedTracked.
        with(binding) {
            valueView3.setVisible()
            valueView4.setVisible()
        }
    }

    override fun onStop() {
        // dismissAllowingStateLoss is used because state may already be saved by this point, when
        // a plain dismiss can throw; nulling both fields lets the next show create fresh dialogs.
        primaryDialog?.dismissAllowingStateLoss()
        primaryDialog = null

        secondaryDialog?.dismissAllowingStateLoss()
        secondaryDialog = null
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Tells the parent, if any, that loading has finished each time this screen resumes.
        parentListener?.setLoading(false)
    }

    override fun onDestroyView() {
        // Tips are removed and the presenter detached before super, so the presenter stops calling
        // into a view whose binding is being torn down.
        showLoadingError()
        presenter.detachRouter(this)
        presenter.detachView(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resolved before any click listener is set, because the footer button and showEmptyState
        // call through it.
        parentListener = parentFragment as? VehicleActions
        with(binding) {
            itemsList.adapter = productsAdapter
            itemsList.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            // firstContainer starts hidden until showOnboardingScreen or showSuccess reveals it.
            itemsList.setHasFixedSize(true)
            firstContainer.setGone()
            refreshLayout.setOnRefreshListener {
                presenter.reloadVehicleData()
            }
            subtitleView.setOnClickListener {
                presenter.onVehicleDetailsOpened()
            }
            valueView3.setOnClickListener {
                presenter.onVehicleReleaseClicked()
            }
            valueView4.setOnClickListener {
                presenter.onVehiclePhotoButtonClickedTracked()
            }
            secondaryButton.setOnClickListener {
                presenter.onExitVehicleClicked()
            }
            footerButton.setOnClickListener {
                // Index 1 of the parent pager lists the vehicles to select.
                parentListener?.onVehicleRefresh()
            }
            valueView2.setOnClickListener {
                presenter.onAddBrandingClicked()
            }
            firstIcon.setOnClickListener {
                presenter.onProductsInfoClicked()
            }
            primaryButton.setOnClickListener {
                presenter.onPhotoControlButtonClicked()
            }
        }
        // The presenter is attached last, after the adapter, listeners and the result observer are
        // in place, so its first callbacks find the list and views ready.
        observeProductConditions()
        presenter.attachRouter(this)
        presenter.attachView(this)
    }

    companion object
}
