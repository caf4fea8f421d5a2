/*
 * Shows a screen of product condition switches and three lists of restriction rules, all filled by
 * a presenter that calls back into this fragment through the ProductListView and ClosableScreen
 * methods. onViewCreated reads the product code argument, titles the action bar, binds the
 * presenter as view and router, installs a toolbar done action and sends back presses to the
 * presenter. onDestroyView unbinds in the reverse order. On both done and back, the presenter is
 * given the switch adapter's current items. A shared flag drives the done action's visibility.
 * Dialogs and highlight bubbles are made on presenter request, and the dialogs are torn down as
 * the screen pauses and stops.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.BubbleShowCase
import app.animation.BubbleShowCaseBuilder
import app.animation.ViewStateListener
import app.dialog.ColoredDialogFragment
import app.dialog2.MessageDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.dialog2.createMessageDialog
import app.locale.getStringSafe
import app.ui2.CheckMarkStyle
import extensions.onBackPressed
import app.order5.ProductType
import app.ui2.resetRecyclerState
import app.ui2.setGone
import app.ui2.setVisible
import app.ui2.tintCompoundDrawablesRes
import app.ui2.viewBinding
import dialog.BaseMessageDialogFragment
import org.kodein.di.instance
import product.restriction.ClosableScreen
import product.restriction.ProductConditionsSwitchItem
import product.restriction.ProductListView
import product.restriction.ProductSwitchAdapter
import product.restriction.RestrictionRuleAdapter
import product.restriction.RestrictionRuleItem
import product.restriction.VehicleProductConditionsPresenter
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.databinding.FragmentVehicleComplexProductBinding
import ua.com.evrivel.uklondriver.features.profile.vehicle.VehicleActivity
import vehicledetails.getProductTypeName

/**
 * Serves as both the presenter's view and its router, so the same presenter can render content and
 * also end the screen through close().
 */
class VehicleProductConditionsFragment :
    BaseMessageDialogFragment(R.layout.fragment_vehicle_complex_product),
    ProductListView,
    ClosableScreen {

    /**
     * Resolved by type from the Kodein container; it is only attached to this fragment between
     * onViewCreated and onDestroyView.
     */
    private val presenter: VehicleProductConditionsPresenter by instance()

    private val binding by viewBinding(FragmentVehicleComplexProductBinding::bind)

    /**
     * Takes showEmptyState as its callback, which turns the done action on; its current items are
     * what the presenter receives on done and on back.
     */
    private val conditionsAdapter by lazy { ProductSwitchAdapter(::showEmptyState) }
    /**
     * rulesAdapter, restrictionsAdapter and performanceAdapter are separate instances, so
     * firstList, secondList and thirdList each keep their own items.
     */
    private val rulesAdapter by lazy { RestrictionRuleAdapter() }
    private val restrictionsAdapter by lazy { RestrictionRuleAdapter() }
    private val performanceAdapter by lazy { RestrictionRuleAdapter() }
    /**
     * Read only when the menu is inflated, so a change shows up only after invalidateMenu, which
     * showEmptyState and hideEmptyState call.
     */
    private var menuItemVisible: Boolean = false

    /**
     * Both dialog references are kept so a new dialog can replace the previous one and the
     * lifecycle hooks can dismiss them.
     */
    private var errorDialog: MessageDialogFragment? = null
    private var confirmDialog: RequestDialogFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives null; the title then falls back to ProductType.Unhandled("")
        // and no scroll is attempted.
        val complexProductCode = arguments?.getString("extra_complex_product_code")

        (activity as VehicleActivity).supportActionBar?.let { actionBar ->
            val productType = complexProductCode?.let { ProductType.fromCode(it) } ?: ProductType.Unhandled("")
            actionBar.title = getProductTypeName(productType, requireContext())
        }

        // The view is attached before the product type is set, and the router after it;
        // onDestroyView detaches the router first, then the view.
        presenter.attachView(this)
        presenter.setProductType(complexProductCode)
        presenter.attachRouter(this)

        setupMenu()

        // Registered with viewLifecycleOwner, so the handler goes away with the view; each back
        // press hands the presenter the current switch items.
        onBackPressed(requireActivity(), viewLifecycleOwner) {
            presenter.onBackPressed(conditionsAdapter.getItems())
        }

        // Only a present code can trigger the scroll, and scrollToComplexProduct further limits it
        // to Handled types.
        if (complexProductCode != null) {
            scrollToComplexProduct(complexProductCode)
        }
    }

    override fun onDestroyView() {
        presenter.detachRouter(this)
        presenter.detachView(this)
        super.onDestroyView()
    }

    /**
     * Dismissing at pause keeps dialogs from lingering behind another screen; onStop repeats this
     * with the state-loss variant.
     */
    override fun onPause() {
        confirmDialog?.dismiss()
        errorDialog?.dismiss()
        super.onPause()
    }

    /**
     * Once instance state may already be saved, a plain dismiss on a DialogFragment can throw
     * IllegalStateException, so the state-loss variant is used and the references are cleared.
     */
    override fun onStop() {
        confirmDialog?.dismissAllowingStateLoss()
        confirmDialog = null
        errorDialog?.dismissAllowingStateLoss()
        errorDialog = null
        super.onStop()
    }

    /**
     * The provider is bound to viewLifecycleOwner at RESUMED, so the done item exists only while
     * the view is resumed and is removed when it pauses.
     */
    private fun setupMenu() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.complete, menu)
                val doneMenu = menu.findItem(R.id.complete)
                // Visibility is taken from menuItemVisible each time the menu is created,
                // including after invalidateMenu.
                doneMenu.isVisible = menuItemVisible
            }

            // Only the complete item reaches the presenter, but every selection is reported as
            // handled by returning true.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.complete) {
                    presenter.onDoneButtonClicked(conditionsAdapter.getItems())
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun scrollToComplexProduct(code: String) {
        // Codes that map to an unhandled type leave the list's scroll state untouched.
        if (ProductType.fromCode(code) is ProductType.Handled) {
            binding.complexProductsRecyclerView.resetRecyclerState(top = 1)
        }
    }

    /**
     * Shows the editable-restrictions section and gives secondList its adapter, vertical layout
     * and dividers before loading the items.
     */
    override fun showEditableRestrictions(productRestrictions: List<RestrictionRuleItem>) {
        binding.accessibilityContainer.setVisible()
        binding.secondList.adapter = restrictionsAdapter
        binding.secondList.layoutManager = LinearLayoutManager(requireContext())
        binding.secondList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.secondList.setHasFixedSize(true)
        restrictionsAdapter.setItems(productRestrictions)
    }

    /**
     * Reveals the no-influence title and firstList, then loads the rules into rulesAdapter.
     */
    override fun showAccessibleRestrictions(rules: List<RestrictionRuleItem>) {
        binding.tvAccessibilityNoInfluenceTitle.setVisible()
        binding.firstList.adapter = rulesAdapter
        binding.firstList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.firstList.setHasFixedSize(true)
        binding.firstList.setVisible()
        rulesAdapter.setItems(rules)
    }

    /**
     * Reveals the performance section and fills thirdList through performanceAdapter.
     */
    override fun showRestrictions(rules: List<RestrictionRuleItem>) {
        binding.performanceRequirementsContainer.setVisible()
        binding.thirdList.adapter = performanceAdapter
        binding.thirdList.layoutManager = LinearLayoutManager(requireContext())
        binding.thirdList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.thirdList.setHasFixedSize(true)
        performanceAdapter.setItems(rules)
    }

    override fun showLoading() {
        // Posting defers the scroll to the view's message queue, so labelThree's position is read
        // after work already queued on that view, such as layout.
        binding.nestedScroll.post(::scrollToConditions)

        // The bubble highlights labelThree with the permission request text and a close action.
        BubbleShowCaseBuilder(requireActivity())
            .withTitle(requireContext().getStringSafe(R.string.information))
            .withDescription(requireContext().getStringSafe(R.string.product_restrictions_permission_request_text))
            .withActionText(requireContext().getStringSafe(R.string.Close))
            .withListener(object : ViewStateListener {
                // Both onHide and onDetach notify the presenter, so it hears about the onboarding
                // bubble whether it is closed or detached.
                override fun onHide(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismissAnimation()
                    presenter.handleAccessibleOnboardingIfShown()
                }

                override fun onDetach(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismissAnimation()
                    presenter.handleAccessibleOnboardingIfShown()
                }

                override fun onShow(bubbleShowCase: BubbleShowCase) {
                }

                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                }

                override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                }

                override fun onBackgroundClick(bubbleShowCase: BubbleShowCase) {
                }
            })
            .anchorViewToHighlight(binding.labelThree)
            .show()
    }

    override fun hideLoading() {
        // Same pattern as showLoading, but it targets labelTwo with the summary text, and closing
        // the bubble does not notify the presenter.
        binding.nestedScroll.post(::scrollToPerformance)

        BubbleShowCaseBuilder(requireActivity())
            .withTitle(requireContext().getStringSafe(R.string.information))
            .withDescription(requireContext().getStringSafe(R.string.product_restrictions_permission_summary_text))
            .withActionText(requireContext().getStringSafe(R.string.Close))
            .withListener(object : ViewStateListener {
                override fun onHide(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismissAnimation()
                }

                override fun onDetach(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismissAnimation()
                }

                override fun onShow(bubbleShowCase: BubbleShowCase) {
                }

                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                }

                override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                }

                override fun onBackgroundClick(bubbleShowCase: BubbleShowCase) {
                }
            })
            .anchorViewToHighlight(binding.labelTwo)
            .show()
    }

    /**
     * Sets the flag and rebuilds the menu so the done item appears; hideEmptyState is its
     * counterpart and hides it.
     */
    override fun showEmptyState() {
        menuItemVisible = true
        (requireActivity() as MenuHost).invalidateMenu()
    }

    override fun hideEmptyState() {
        menuItemVisible = false
        (requireActivity() as MenuHost).invalidateMenu()
    }

    override fun showLoadingError() {
        // Any earlier error dialog is dismissed first, so only the newest one stays referenced and
        // showing.
        errorDialog?.dismiss()
        errorDialog = createMessageDialog(
            title = requireContext().getStringSafe(R.string.error),
            message = requireContext().getStringSafe(R.string.fetch_product_restrictions_error),
            colorSchema = ColoredDialogFragment.ColorSchema.RED
        ).also { it.showIfNotAdded(childFragmentManager) }
    }

    override fun showErrorMessage(@StringRes messageRes: Int) {
        showToastFromRes(messageRes)
    }

    /**
     * labelFour gets the resolved text, and its compound drawables are tinted with the given color
     * resource before it is shown.
     */
    override fun showStatusText(@StringRes textRes: Int, @ColorRes colorRes: Int) {
        binding.labelFour.run {
            text = requireContext().getStringSafe(textRes)
            tintCompoundDrawablesRes(colorRes)
            setVisible()
        }
    }

    /**
     * Swaps the main container for infoView, filled with the balance alert title, summary and red
     * icon.
     */
    override fun showDriverInFleetUnsatisfied() {
        binding.clContainer.setGone()
        binding.infoView.run {
            setVisible()
            setTitle(requireContext().getStringSafe(R.string.no_balance_alert_loading_dialog_title))
            setDescription(requireContext().getStringSafe(R.string.no_balance_alert_loading_dialog_summary))
            setIconImage(R.drawable.ic_fee_red_12x12)
        }
    }

    /**
     * Maps the presenter's progress calls onto the inherited progress helpers, using
     * CheckMarkStyle.DEFAULT when showing.
     */
    override fun showProgress() {
        showProgress(CheckMarkStyle.DEFAULT)
    }

    override fun hideProgress2() {
        hideProgress()
    }

    override fun notifyProductConditionsUpdated() {
        // Stores the value under PRODUCT_CONDITIONS_RESULT in the previous back stack entry's
        // SavedStateHandle so that screen can observe it; with no previous entry the safe calls
        // make this do nothing.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("PRODUCT_CONDITIONS_RESULT", 6472)
    }

    /**
     * Binds complexProductsRecyclerView to conditionsAdapter with a vertical layout and dividers,
     * then loads the switch items.
     */
    override fun showProducts(conditions: List<ProductConditionsSwitchItem>) {
        binding.complexProductsRecyclerView.adapter = conditionsAdapter
        binding.complexProductsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.complexProductsRecyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.complexProductsRecyclerView.setHasFixedSize(true)
        conditionsAdapter.setItems(conditions)
    }

    /**
     * Builds the leave confirmation dialog, replacing any open one; only the Yes action reaches
     * the presenter, through closeScreen.
     */
    override fun showContent() {
        confirmDialog?.dismiss()
        confirmDialog = createDialog(
            title = requireContext().getStringSafe(R.string.confirm_action),
            description = requireContext().getStringSafe(R.string.leave_screen_confirmation_text),
            colorSchema = ColoredDialogFragment.ColorSchema.GREEN,
            cancellationText = requireContext().getStringSafe(R.string.No),
            confirmationText = requireContext().getStringSafe(R.string.Yes),
            // Yes leaves without saving; No keeps the screen with its edits.
            onPrimaryClick = { presenter.closeScreen() }
        ).also { it.showIfNotAdded(childFragmentManager) }
    }

    /**
     * Invoked by the presenter as router; it pops this destination off the navigation back stack.
     */
    override fun close() {
        findNavController().popBackStack()
    }

    /**
     * Scrolls so the nested scroll offset equals labelTwo's top within its parent;
     * scrollToConditions does the same for labelThree.
     */
    private fun scrollToPerformance() {
        binding.nestedScroll.smoothScrollTo(0, binding.labelTwo.top)
    }

    private fun scrollToConditions() {
        binding.nestedScroll.smoothScrollTo(0, binding.labelThree.top)
    }

    companion object
}
