/*
 * Shows a paged, searchable vehicle list and passes list, refresh and button events to
 * VehicleSelectionPresenter, which calls back into the fragment through its view and screen
 * interfaces. The presenter is attached in onViewCreated, started in onStart and detached in
 * onDestroyView. The adapter holds the list: pages are appended, single rows are replaced by
 * index, and clearList empties it. Confirmation dialogs share blockCheckboxDialog and message
 * dialogs share dialog. Each new dialog dismisses the one before it, and both kinds are dismissed
 * on pause and released on stop. Two activity-result launchers feed outcomes back: a photo result
 * reloads the list, and a web result calls initWebFullVersion(true).
 */
package vehicleselection

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.FragmentVehicleSelectionBinding
import app.dialog.BaseDialogFragment
import app.dialog.ColoredDialogFragment.ColorSchema
import app.dialog2.MessageDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.dialog2.createMessageDialog
import app.domain.BlockReason
import app.adapter.ListAdapter
import app.locale.getStringSafe
import app.ui2.enableView
import app.ui2.setDisabled
import app.ui2.setGone
import app.ui2.setVisible
import app.ui2.viewBinding
import app.ui3.Launcher
import messages.TitleMessage
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.web.WebActivity
import vehicle.presentation.VehicleActions

internal class VehicleSelectionFragment :
    BaseDialogFragment(R.layout.fragment_vehicle_selection),
    VehicleSelectionScreen,
    VehicleSelectionView,
    VehicleListAdapter.VehicleListInteractor,
    ListAdapter.ItemClickListener<VehicleListAdapter.VehicleItem> {

    /**
     * Resolved from the Kodein container through the instance() delegate rather than built here.
     */
    private val presenter: VehicleSelectionPresenter by instance()
    /**
     * Tied to the fragment's view, so every method that reads binding assumes onViewCreated has
     * run and onDestroyView has not.
     */
    private val binding by viewBinding(FragmentVehicleSelectionBinding::bind)
    /**
     * Built once on first use and given the fragment twice, because the fragment implements both
     * VehicleListInteractor and ItemClickListener.
     */
    private val adapter by lazy { VehicleListAdapter(this, this) }

    /**
     * Stays null unless the parent fragment implements VehicleActions; in that case every
     * setLoading call below is skipped.
     */
    private var vehicleActionsListener: VehicleActions? = null
    /**
     * Remembers the last loading state so onResume can send it to the parent again.
     */
    private var isRefreshing: Boolean = false
    /**
     * Holds the current message dialog so a new one, onPause or onStop can dismiss it.
     */
    private var dialog: MessageDialogFragment? = null
    /**
     * Holds the current confirmation dialog and is shared by showAction,
     * showOkCancelVehicleDeletionScreen and showProlongConsentAfterError.
     */
    private var blockCheckboxDialog: RequestDialogFragment? = null

    // Reloads the list and reports the saved licence plate, if the result carries one
    private val photoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.onPullToRefresh()

                val data = result.data
                if (data != null) {
                    // The key must match the extra the started activity puts in its result; if the
                    // extra is missing, the list still reloads but no message is posted.
                    val licencePlate = data.getStringExtra("RESULT_LICENCE_PLATE_KEY")
                    if (licencePlate != null) {
                        showPlateMessage(licencePlate)
                    }
                }
            }
        }

    /**
     * Any result other than RESULT_OK, such as a cancel, is ignored.
     */
    private val decorationWebActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.initWebFullVersion(true)
            }
        }

    /**
     * The adapter reports that its last row was bound, which triggers the next page; that page
     * comes back through addVehicleElements.
     */
    override fun onLastItemBound() {
        presenter.loadMore()
    }

    /**
     * The position is passed on so the presenter can later refresh this row with
     * updateVehicleElementViewState at the same index.
     */
    override fun onItemClick(item: VehicleListAdapter.VehicleItem, position: Int, view: View) {
        presenter.onItemClicked(item, position)
    }

    override fun onVehicleSelected(item: VehicleListAdapter.VehicleItem) {
        // The interactor's selection callback starts the delete flow.
        presenter.onVehicleSelected(item)
    }

    override fun clearList() {
        adapter.setItems(emptyList())
    }

    override fun showAction(confirmCallback: () -> Unit, cancelCallback: () -> Unit) {
        // Dismisses any earlier confirmation first, so only one is shown and referenced at a time.
        blockCheckboxDialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.vehicle_delete_confirm_title)
        val message = requireContext().getStringSafe(R.string.vehicle_delete_confirm_message)
        val confirmText = requireContext().getStringSafe(R.string.dialog_confirm)

        // The primary button runs confirmCallback and the secondary runs cancelCallback; both are
        // supplied by the caller.
        blockCheckboxDialog = createDialog(
            title = title,
            description = message,
            colorSchema = ColorSchema.RED,
            confirmationText = confirmText,
            onPrimaryClick = confirmCallback,
            onSecondaryClick = cancelCallback
        )

        // The dialog was assigned on the line above, so the non-null assertion holds. It is shown
        // through the parent's fragment manager.
        blockCheckboxDialog!!.showIfNotAdded(parentFragmentManager)
    }

    /**
     * Follows the same steps as showAction; only the message resource differs.
     */
    override fun showOkCancelVehicleDeletionScreen(confirmCallback: () -> Unit, cancelCallback: () -> Unit) {
        blockCheckboxDialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.vehicle_delete_confirm_title)
        val message = requireContext().getStringSafe(R.string.vehicle_cancel_deactivation_message)
        val confirmText = requireContext().getStringSafe(R.string.dialog_confirm)

        blockCheckboxDialog = createDialog(
            title = title,
            description = message,
            colorSchema = ColorSchema.RED,
            confirmationText = confirmText,
            onPrimaryClick = confirmCallback,
            onSecondaryClick = cancelCallback
        )

        blockCheckboxDialog!!.showIfNotAdded(parentFragmentManager)
    }

    override fun updateVehicleElementViewState(position: Int, vehicleItem: VehicleListAdapter.VehicleItem) {
        // Copies the current rows and replaces one by index. With rows [a, b, c] and position 1,
        // the adapter gets [a, vehicleItem, c]. A position outside 0 until size throws
        // IndexOutOfBoundsException.
        adapter.setItems(adapter.getItems().toMutableList().also { it[position] = vehicleItem })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast yields null when there is no parent or the parent does not implement
        // VehicleActions.
        vehicleActionsListener = parentFragment as? VehicleActions

        binding.refreshLayout.setOnRefreshListener { refreshVehicles() }
        binding.btnChooseVehicle.setOnClickListener { onChooseVehicleClicked(it) }
        binding.rvVehicleList.adapter = adapter

        // The same fragment instance is passed as both the view and the router.
        presenter.attachView(this)
        presenter.attachRouter(this)
    }

    override fun onResume() {
        super.onResume()

        // Sends the remembered state again so the parent's loading indicator matches the refresh
        // state when the fragment returns.
        vehicleActionsListener?.setLoading(isRefreshing)
    }

    override fun onPause() {
        // Dismissed here so no dialog stays visible once the fragment is paused.
        dialog?.dismiss()
        blockCheckboxDialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // By onStop the state may already be saved, and dismissAllowingStateLoss does not throw in
        // that case. Clearing the fields drops the references.
        dialog?.dismissAllowingStateLoss()
        dialog = null
        blockCheckboxDialog?.dismissAllowingStateLoss()
        blockCheckboxDialog = null
        super.onStop()
    }

    override fun onDestroyView() {
        // Detached before super so the presenter stops calling view methods that use binding.
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroyView()
    }

    override fun openLink(url: String) {
        Launcher.startWebActivity(requireActivity(), url, pageType = WebActivity.WebPageType.TICKET_PHOTO_CONTROL)
    }

    override fun showBlockingDialog(
        licensePlate: String,
        make: String,
        model: String,
        blockingReason: BlockReason
    ) {
        Launcher.startVehicleBlockedInfoActivity(requireActivity(), licensePlate, make, model, blockingReason)
    }

    override fun showError(ticketId: String) {
        // Passes photoLauncher, so an OK result from the status screen reloads the list and may
        // post the plate message.
        Launcher.startVehicleApplicationStatusActivity(requireActivity(), ticketId, photoLauncher)
    }

    private fun setRefreshing(enabled: Boolean) {
        // Keeps the spinner, the remembered flag and the parent's indicator in step, so all three
        // always show the same state.
        binding.refreshLayout.isRefreshing = enabled
        isRefreshing = enabled
        vehicleActionsListener?.setLoading(enabled)
    }

    override fun onPhotoControlRequested(item: VehicleListAdapter.VehicleItem) {
        // Opening the swipe only uncovers the delete action, which reports onVehicleSelected.
    }

    private fun refreshVehicles() {
        presenter.onPullToRefresh()
    }

    private fun onChooseVehicleClicked(view: View) {
        presenter.onActionClicked()
    }

    override fun showNoInternetConnection() {
        showMessage(
            requireContext().getStringSafe(R.string.photo_no_internet_label),
            requireContext().getStringSafe(R.string.photo_modal_deactivation_title),
            ColorSchema.RED
        )
    }

    /**
     * Public entry point for the host; each query is forwarded unchanged to the presenter.
     */
    fun onSearchQueryChanged(query: String) {
        presenter.onQueryChange(query)
    }

    fun setRefreshEnabled(enabled: Boolean) {
        // Passes the flag to initWebFullVersion. The swipe-refresh layout itself is switched only
        // by setSwipeToRefreshEnabled.
        presenter.initWebFullVersion(enabled)
    }

    override fun showLoadVehiclesError() {
        // Uses an animation resource where the other empty states use an icon. Every empty state
        // reuses the same infoView and hides the list and the button.
        binding.infoView.setAnimationRes(R.raw.failure)
        binding.infoView.setTitle(requireContext().getStringSafe(R.string.failed_data_loading))
        binding.infoView.setDescription(requireContext().getStringSafe(R.string.pull_to_refresh_description))

        setGone(binding.rvVehicleList)
        setGone(binding.btnChooseVehicle)
        setVisible(binding.svEmptyState)
    }

    override fun showNoVehiclesState() {
        binding.infoView.setIconImage(R.drawable.ic_sleeping_car)
        binding.infoView.setTitle(requireContext().getStringSafe(R.string.no_vehicles_title))
        binding.infoView.setDescription("")

        setGone(binding.rvVehicleList)
        setGone(binding.btnChooseVehicle)
        setVisible(binding.svEmptyState)
    }

    override fun showServerConnectionFailure() {
        // Builds the same red single-button dialog that showMessageDialog builds, with fixed title
        // and message resources.
        dialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.vehicle_save_error_title)
        val message = requireContext().getStringSafe(R.string.vehicle_general_error_message)
        val buttonText = requireContext().getStringSafe(R.string.dialog_ok)

        dialog = createMessageDialog(
            title = title,
            message = message,
            colorSchema = ColorSchema.RED,
            buttonText = buttonText
        )

        // Message dialogs go through the activity's fragment manager, while confirmations use the
        // parent's.
        dialog!!.showIfNotAdded(requireActivity().supportFragmentManager)
    }

    private fun showPlateMessage(plateNumber: String) {
        val title = requireContext().getStringSafe(R.string.user_document_success)
        val plateLabel = requireContext().getStringSafe(R.string.photo_control_modal_reg_number)
        // Formats the resource with the label and the plate as arguments, for example the
        // registration-number label followed by the plate.
        val message = getString(R.string.vehicle_plate_saved_message, plateLabel, plateNumber)

        // Posted through notificator, so it does not replace or dismiss the current dialog.
        notificator.post(TitleMessage(title, message))
    }

    override fun showAvailableVehicles() {
        val view = binding.btnChooseVehicle
        view.setDisabled()
        // The button stays on screen and is only disabled until a vehicle is picked;
        // disableSingleSelectableItems differs only by enabling it.
        setVisible(view)
    }

    override fun disableSingleSelectableItems() {
        // Same as showAvailableVehicles except that the button ends up enabled.
        val view = binding.btnChooseVehicle
        view.enableView()
        setVisible(view)
    }

    override fun showContent() {
        // Reverses the three visibility changes made by showLoadVehiclesError, showNoVehiclesState
        // and showNoSearchResults.
        setVisible(binding.rvVehicleList)
        setVisible(binding.btnChooseVehicle)
        // Leaves infoView's text in place; it is only hidden along with the empty-state container.
        setGone(binding.svEmptyState)
    }

    override fun showNoSearchResults() {
        // Shown when a search finds nothing, with different title and description resources from
        // showNoVehiclesState.
        binding.infoView.setIconImage(R.drawable.ic_noaddr)
        binding.infoView.setTitle(requireContext().getStringSafe(R.string.document_decoration_no_vehicles_title))
        binding.infoView.setDescription(requireContext().getStringSafe(R.string.document_decoration_no_vehicles))

        setGone(binding.rvVehicleList)
        setGone(binding.btnChooseVehicle)
        setVisible(binding.svEmptyState)
    }

    override fun openWebActivity(url: String) {
        // Uses decorationWebActivityLauncher, so an OK result from this page calls
        // initWebFullVersion(true).
        Launcher.startWebActivity(
            requireActivity(),
            url,
            pageType = WebActivity.WebPageType.EDIT_DRAFT_VEHICLE,
            launcher = decorationWebActivityLauncher
        )
    }

    /**
     * The presenter is told the view started after super.onStart, once attachView in onViewCreated
     * has already run.
     */
    override fun onStart() {
        super.onStart()
        presenter.onViewStarted()
    }

    /**
     * Both loading methods route through setRefreshing, so isRefreshing always follows the last
     * call.
     */
    override fun showLoading() = setRefreshing(true)

    override fun hideLoading() = setRefreshing(false)

    override fun setSwipeToRefreshEnabled(isEnabled: Boolean) {
        // Turns the pull gesture on or off without changing whether the spinner is showing.
        binding.refreshLayout.isEnabled = isEnabled
    }

    // Pages arrive one after another, so each one is appended to the rows already shown.
    override fun addVehicleElements(items: List<VehicleListAdapter.VehicleItem>) {
        // The + operator builds a new list, so an empty page leaves the rows unchanged.
        adapter.setItems(adapter.getItems() + items)
    }

    override fun showVehicleInfo(uid: String) {
        // Opens the vehicle screen for the given uid and registers no result callback.
        Launcher.startVehicleActivity(requireContext(), uid)
    }

    override fun showConsentScreen(regionId: Int) {
        // Always passes false as the third argument.
        Launcher.startDriverAgreementActivity(requireActivity(), regionId, false)
    }

    override fun close() {
        // Finishes the whole hosting activity, not just this fragment.
        requireActivity().finish()
    }

    /**
     * Each single-message error below goes through showMessageDialog, so only one such dialog is
     * referenced at a time.
     */
    override fun showActiveOrderError() = showMessageDialog(
        R.string.dialog_release_vehicle_has_active_orders_title,
        requireContext().getStringSafe(R.string.dialog_release_vehicle_has_active_orders_text)
    )

    override fun showProlongConsentAfterError(onProlongClickListener: () -> Unit) {
        blockCheckboxDialog?.dismiss()
        // Passes only a primary action, so no secondary callback is wired.
        blockCheckboxDialog = createDialog(
            title = requireContext().getStringSafe(R.string.vehicle_selection_consent_title),
            description = requireContext().getStringSafe(R.string.vehicle_selection_consent_message),
            colorSchema = ColorSchema.RED,
            confirmationText = requireContext().getStringSafe(R.string.vehicle_selection_consent_action),
            onPrimaryClick = onProlongClickListener
        )
        blockCheckboxDialog!!.showIfNotAdded(parentFragmentManager)
    }

    /**
     * Formats the message with the plate before handing it over; showMessageDialog resolves only
     * the title.
     */
    override fun showSelectedVehicleOccupied(licensePlate: String) = showMessageDialog(
        R.string.vehicle_save_error_title,
        getString(R.string.vehicle_selection_vehicle_occupied, licensePlate)
    )

    // Tickets are deleted after the same confirmation as vehicles.
    override fun showAlert(onConfirmListener: () -> Unit) = showAction(onConfirmListener) {}

    /**
     * Ticket and vehicle deletion both post a success notification, each with its own format
     * string and the plate.
     */
    override fun showTicketDeletedMessage(licensePlate: String) = notificator.post(
        TitleMessage(
            requireContext().getStringSafe(R.string.user_document_success),
            getString(R.string.vehicle_selection_ticket_deleted, licensePlate)
        )
    )

    override fun showVehicleDeletedMessage(licensePlate: String) = notificator.post(
        TitleMessage(
            requireContext().getStringSafe(R.string.user_document_success),
            getString(R.string.vehicle_selection_vehicle_deleted, licensePlate)
        )
    )

    /**
     * Uses the same error title as showDeleteTicketClarification and showErrorsOnDeletionVehicle,
     * each with a different message.
     */
    override fun showTicketReviewDeletionMessage() = showMessageDialog(
        R.string.upload_vehicle_images_ticket_error_title,
        requireContext().getStringSafe(R.string.add_vehicle___delete_ticket_error)
    )

    override fun showDeleteTicketClarification() = showMessageDialog(
        R.string.upload_vehicle_images_ticket_error_title,
        requireContext().getStringSafe(R.string.vehicle_application_status_description_clarification)
    )

    override fun showUnableDeleteVehicleWithActiveOrder() = showMessageDialog(
        R.string.vehicle_save_error_title,
        requireContext().getStringSafe(R.string.error_unable_delete_car_with_active_order)
    )

    override fun showErrorsOnDeletionVehicle() = showMessageDialog(
        R.string.upload_vehicle_images_ticket_error_title,
        requireContext().getStringSafe(R.string.upload_vehicle_images_ticket_error_description)
    )

    /**
     * The title is resolved here from its resource id, while the message arrives already resolved
     * so callers can format it first.
     */
    private fun showMessageDialog(titleRes: Int, message: String) {
        dialog?.dismiss()
        dialog = createMessageDialog(
            title = requireContext().getStringSafe(titleRes),
            message = message,
            colorSchema = ColorSchema.RED,
            buttonText = requireContext().getStringSafe(R.string.dialog_ok)
        )
        // The dialog was created just above; it is shown only if it is not already added.
        dialog!!.showIfNotAdded(requireActivity().supportFragmentManager)
    }
}
