/*
 * Shows a vehicle's ride-condition options in a list, lets the user edit them and submits them
 * through a presenter, which calls back into this fragment as both its view and its router. The
 * presenter is attached in onViewCreated and detached in onDestroyView, so its callbacks reach the
 * binding only while a view exists. The list and an info panel for error and empty messages
 * replace each other on screen. A toolbar item, shown only after showContent, and the callback
 * passed when styling the status bar both send the adapter's current items to the presenter.
 * Confirmation and error dialogs are kept in fields so that each can be dismissed before it is
 * replaced and when the fragment pauses or stops.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.additional

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentAdditionalOptionsBinding
import app.dialog.ColoredDialogFragment.ColorSchema
import app.dialog2.MessageDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createMessageDialog
import app.dialog2.createDialog
import app.locale.getStringSafe
import app.theme2.showLightStatusBarAndDarkStatusIcons
import app.ui2.hide
import app.ui2.show
import app.ui2.viewBinding
import app.vehicle.additional.AdditionalOptionsPresenter
import app.vehicle.additional.AdditionalOptionsRouter
import app.vehicle.additional.AdditionalOptionsView
import app.vehicle.additional.FilterSimpleProductAdapter
import dialog.BaseMessageDialogFragment
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.vehicle.FilterSimpleProduct

class AdditionalOptionsFragment :
    BaseMessageDialogFragment(R.layout.fragment_additional_options), AdditionalOptionsView,
    AdditionalOptionsRouter {

    /**
     * Cleared in onStop, so after a stop only a new showConfirmation call refers to a dialog
     * again.
     */
    private var confirmDialog: RequestDialogFragment? = null
    private var errorDialog: MessageDialogFragment? = null
    /**
     * onCreateMenu reads this flag, so a change to it shows only after invalidateMenu makes the
     * menu inflate again.
     */
    private var menuItemVisible = false

    /**
     * Created lazily once per fragment instance, so the same adapter and its items are reused when
     * the view is recreated.
     */
    private val adapter: FilterSimpleProductAdapter by lazy(RideConditionsAdapterFactory)

    private val presenter: AdditionalOptionsPresenter by instance()
    private val binding by viewBinding(FragmentAdditionalOptionsBinding::bind)

    override fun onPause() {
        confirmDialog?.dismiss()
        errorDialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // dismissAllowingStateLoss does not throw if the fragment manager has already saved its
        // state, which can happen by the time onStop runs.
        confirmDialog?.dismissAllowingStateLoss()
        confirmDialog = null
        errorDialog?.dismissAllowingStateLoss()
        errorDialog = null
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching here stops the presenter from calling view methods that would touch a binding
        // that no longer exists.
        presenter.detachView(this)
        presenter.detachRouter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached before the menu and click listeners are wired, so any callback
        // from them finds it attached.
        presenter.attachView(this)
        presenter.attachRouter(this)

        setupMenu()

        // The callback is bound to viewLifecycleOwner and submits whatever the adapter holds at
        // the moment it runs.
        requireActivity().showLightStatusBarAndDarkStatusIcons(viewLifecycleOwner) {
            presenter.onDoneClicked(adapter.getCurrentItems())
        }

        binding.infoView.reloadButton.setOnClickListener(::onReloadClicked)
    }

    override fun close() {
        findNavController().popBackStack()
    }

    override fun showConfirmation() {
        // Dismisses any earlier confirmation so that only one is held at a time.
        confirmDialog?.dismiss()
        confirmDialog = createDialog(
            title = requireContext().getStringSafe(R.string.dialog_title_confirm_change_restriction),
            description = requireContext().getStringSafe(R.string.dialog_description_confirm_change_restriction),
            colorSchema = ColorSchema.GREEN,
            confirmationText = requireContext().getStringSafe(R.string.dialog_option_button_confirm),
            cancellationText = requireContext().getStringSafe(R.string.dialog_cancel_button_confirm),
            onSecondaryClick = { close() },
            onPrimaryClick = { presenter.onRideConditionsChanged(adapter.getCurrentItems()) },
        ).also { it.showIfNotAdded(parentFragmentManager) }
    }

    override fun showSaveError() {
        errorDialog?.dismiss()
        errorDialog = createMessageDialog(
            title = requireContext().getStringSafe(R.string.error_title),
            message = requireContext().getStringSafe(R.string.dialog_description_error_change_restriction),
            colorSchema = ColorSchema.RED,
        ).also { it.showIfNotAdded(parentFragmentManager) }
    }

    /**
     * A load failure shows the reload button, and hideContent hides it because an empty result
     * gives nothing to retry.
     */
    override fun showLoadError() {
        with(binding.infoView) {
            show()
            setTitle(requireContext().getStringSafe(R.string.loading_conditions_failed_title))
            setDescription(requireContext().getStringSafe(R.string.loading_conditions_failed))

            setIconImage(R.drawable.ic_no_data)
            showReloadButton()
        }

        binding.rideConditionsList.hide()
    }

    /**
     * Only toggles the toolbar item; the list itself becomes visible in showConditions.
     */
    override fun showContent() {
        menuItemVisible = true
        requireActivity().invalidateMenu()
    }

    override fun showEmptyState() {
        menuItemVisible = false
        requireActivity().invalidateMenu()
    }

    override fun hideContent() {
        with(binding.infoView) {
            show()
            setTitle(requireContext().getStringSafe(R.string.empty_conditions_title))
            setDescription(requireContext().getStringSafe(R.string.empty_conditions_description))
            setIconImage(R.drawable.ic_no_location2)
            hideReloadButton()
        }

        binding.rideConditionsList.hide()
    }

    override fun showConditions(rideConditions: List<FilterSimpleProduct>) {
        adapter.setItems(rideConditions)

        with(binding.rideConditionsList) {
            show()
            // The adapter and layout manager are set on every call because the RecyclerView
            // belongs to the current view binding, which is new after each view recreation.
            adapter = this@AdditionalOptionsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // Without this check, a second call on the same view would add a second divider
            // decoration and draw two lines between items.
            if (itemDecorationCount == 0) addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL,
                )
            )
            setHasFixedSize(true)
        }

        binding.infoView.hide()
    }

    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity()
        // Because of the viewLifecycleOwner and RESUMED arguments, the provider is active only
        // while the view is resumed and is removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.profile, menu)
                menu.findItem(R.id.menuItem).isVisible = menuItemVisible
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.menuItem) {
                    presenter.onRideConditionsChanged(adapter.getCurrentItems())
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun onReloadClicked(view: View) = presenter.reloadRideConditions()

    /**
     * A function object is used as the lazy initializer, and each invoke builds a fresh adapter.
     */
    private object RideConditionsAdapterFactory : () -> FilterSimpleProductAdapter {
        override fun invoke() = FilterSimpleProductAdapter()
    }
}
