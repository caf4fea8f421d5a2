package vehicleselection

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.FragmentVehicleSelectionBinding
import app.dialog.BaseDialogFragment
import app.dialog.ColoredDialogFragment.ColorSchema
import app.dialog2.MessageDialogFragment
import app.dialog2.MessageDialogs
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.domain.BlockReason
import app.list.ListAdapter
import app.locale.getStringSafe
import app.ui2.enableView
import app.ui2.setDisabled
import app.ui2.setGone
import app.ui2.setVisible
import app.ui2.viewBinding
import app.ui3.Launcher
import messages.MainTextMessage
import messages.TitleMessage
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.web.WebActivity
import vehicle.presentation.VehicleActions

/**
 * Vehicle list screen. It forwards list, refresh and button events to the presenter and shows the
 * dialogs, messages and activities the presenter asks for.
 */
internal class VehicleSelectionFragment :
    BaseDialogFragment(R.layout.fragment_vehicle_selection),
    VehicleSelectionScreen,
    VehicleSelectionView,
    VehicleListAdapter.VehicleListInteractor,
    ListAdapter.ItemClickListener<VehicleListAdapter.VehicleItem> {

    private val presenter: VehicleSelectionPresenter by instance()
    private val binding by viewBinding(FragmentVehicleSelectionBinding::bind)
    /**
     * Created once per fragment instance, so it outlives view recreation and is attached again to
     * the new RecyclerView in onViewCreated.
     */
    private val adapter by lazy { VehicleListAdapter(this, this) }

    private var vehicleActionsListener: VehicleActions? = null
    private var isRefreshing: Boolean = false
    /**
     * Message dialogs. They are shown through the activity's fragment manager.
     */
    private var dialog: MessageDialogFragment? = null
    /**
     * Confirmation dialogs. They are shown through the parent fragment manager, so the two fields
     * never track the same manager.
     */
    private var blockCheckboxDialog: RequestDialogFragment? = null

    // Reloads the list and reports the saved licence plate, if the result carries one
    private val photoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The list is reloaded on any OK result, whether or not a plate comes back.
                presenter.onPullToRefresh()

                val data = result.data
                if (data != null) {
                    // A missing extra or a null intent only skips the message. The reload above
                    // still happens.
                    val licencePlate = data.getStringExtra("RESULT_LICENCE_PLATE_KEY")
                    if (licencePlate != null) {
                        showPlateMessage(licencePlate)
                    }
                }
            }
        }

    private val decorationWebActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result reaches the presenter. A cancelled web page leaves the
                // presenter's state as it was.
                presenter.onWebActivityResult(true)
            }
        }

    /**
     * Paging trigger. Reaching the end of the list asks the presenter for the next page.
     */
    override fun onLastItemBound() {
        presenter.loadMoreVehicles()
    }

    override fun onVehicleActionClicked(item: VehicleListAdapter.VehicleItem, pos: Int, view: View) {
        presenter.onVehicleClicked(item, pos)
    }

    override fun onVehicleSelected(item: VehicleListAdapter.VehicleItem) {
        // The interactor's selection callback starts the delete flow. Photo control goes through
        // onPhotoControlRequested instead.
        presenter.onDeleteVehicleClicked(item)
    }

    override fun showVehicleItems(vehicles: List<VehicleListAdapter.VehicleItem>) {
        adapter.setItems(vehicles)
    }

    override fun clearVehicles() {
        adapter.clear()
    }

    override fun showBlockDialog(confirmCallback: () -> Unit) {
        // The previous confirmation dialog is closed before the field is overwritten. Otherwise it
        // would stay on screen with no reference left for onPause or onStop to dismiss it.
        blockCheckboxDialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.photo_modal_deactivation_title)
        val message = requireContext().getStringSafe(R.string.photo_modal_deactivation_desc)
        val warningText = requireContext().getStringSafe(R.string.vehicle_block_warning)
        val blockText = requireContext().getStringSafe(R.string.reason_list_block)

        blockCheckboxDialog = createDialog(
            title = title,
            text = message,
            colorSchema = ColorSchema.RED,
            buttonText = blockText,
            checboxText = warningText,
            ok = confirmCallback
        )

        blockCheckboxDialog!!.showIfNotAdded(parentFragmentManager)
    }

    override fun showDeleteConfirm(confirmCallback: () -> Unit, cancelCallback: () -> Unit) {
        blockCheckboxDialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.vehicle_delete_confirm_title)
        val message = requireContext().getStringSafe(R.string.vehicle_delete_confirm_message)
        val confirmText = requireContext().getStringSafe(R.string.dialog_confirm)

        blockCheckboxDialog = createDialog(
            title = title,
            text = message,
            colorSchema = ColorSchema.RED,
            buttonText = confirmText,
            ok = confirmCallback,
            cancel = cancelCallback
        )

        blockCheckboxDialog!!.showIfNotAdded(parentFragmentManager)
    }

    override fun showConfirmDialog(callback: () -> Unit) {
        blockCheckboxDialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.vehicle_deactivated_welcome)
        val message = requireContext().getStringSafe(R.string.vehicle_deactivated_message)
        val confirmText = requireContext().getStringSafe(R.string.dialog_confirm)

        blockCheckboxDialog = createDialog(
            title = title,
            text = message,
            colorSchema = ColorSchema.RED,
            buttonText = confirmText,
            ok = callback
        )

        blockCheckboxDialog!!.showIfNotAdded(parentFragmentManager)
    }

    override fun showConfirmCancelDialog(confirmCallback: () -> Unit, cancelCallback: () -> Unit) {
        blockCheckboxDialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.vehicle_delete_confirm_title)
        val message = requireContext().getStringSafe(R.string.vehicle_cancel_deactivation_message)
        val confirmText = requireContext().getStringSafe(R.string.dialog_confirm)

        blockCheckboxDialog = createDialog(
            title = title,
            text = message,
            colorSchema = ColorSchema.RED,
            buttonText = confirmText,
            ok = confirmCallback,
            cancel = cancelCallback
        )

        blockCheckboxDialog!!.showIfNotAdded(parentFragmentManager)
    }

    override fun updateVehicle(position: Int, vehicleItem: VehicleListAdapter.VehicleItem) {
        adapter.updateItem(position, vehicleItem)
    }

    override fun stopRefreshing() {
        binding.refreshLayout.setRefreshing(false)
    }

    override fun showProgress() {
        binding.refreshLayout.setRefreshing(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when the parent does not implement VehicleActions. Every loading update to
        // the parent then becomes a no-op.
        vehicleActionsListener = parentFragment as? VehicleActions

        binding.refreshLayout.setOnRefreshListener { refreshVehicles() }
        binding.btnChooseVehicle.setOnClickListener { onChooseVehicleClicked(it) }
        binding.rvVehicleList.adapter = adapter

        // Attached in onViewCreated and detached in onDestroyView. Presenter calls therefore only
        // arrive while the binding has a view to act on.
        presenter.attachView(this)
        presenter.subscribe(this)
    }

    override fun onResume() {
        super.onResume()

        // Sends the last value stored by setRefreshing to the parent again, so its loading
        // indicator matches after the screen returns to the foreground.
        vehicleActionsListener?.setLoading(isRefreshing)
    }

    override fun onPause() {
        // While the fragment is still resumed, a plain dismiss is enough.
        dialog?.dismiss()
        blockCheckboxDialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // By onStop the state may already be saved, and a plain dismiss could then throw. The
        // references are cleared so a stopped fragment holds no dialogs.
        dialog?.dismissAllowingStateLoss()
        dialog = null
        blockCheckboxDialog?.dismissAllowingStateLoss()
        blockCheckboxDialog = null
        super.onStop()
    }

    override fun onDestroyView() {
        // Happens before super so the presenter stops calling into the view while it still exists.
        presenter.detachView(this)
        presenter.unsubscribe(this)
        super.onDestroyView()
    }

    override fun openPhotoPage(index: Int) {
        Launcher.startPhotoPage(requireActivity(), index)
    }

    override fun openWebPage(url: String) {
        // No result launcher is passed here, so nothing on this screen reacts when that page
        // closes.
        Launcher.startWebActivity(requireActivity(), url, pageType = WebActivity.WebPageType.TICKET_PHOTO_CONTROL)
    }

    override fun openVehicleDetails(vehicleId: String) {
        Launcher.startVehicleMultipleBlockingInfoActivity(requireActivity(), vehicleId)
    }

    override fun openBlockedVehicleInfo(
        licensePlate: String,
        make: String,
        model: String,
        blockingReason: BlockReason
    ) {
        Launcher.startVehicleBlockedInfoActivity(requireActivity(), licensePlate, make, model, blockingReason)
    }

    override fun showError(ticketId: String) {
        // Passing photoLauncher means this activity's OK result reloads the list and can post the
        // plate message.
        Launcher.startVehicleApplicationStatusActivity(requireActivity(), ticketId, photoLauncher)
    }

    override fun setRefreshing(enabled: Boolean) {
        // Kept so onResume can send it to the parent again.
        isRefreshing = enabled
        vehicleActionsListener?.setLoading(enabled)
    }

    override fun onPhotoControlRequested(item: VehicleListAdapter.VehicleItem) {
        presenter.onVehicleItemSelected(item)
    }

    private fun refreshVehicles() {
        presenter.onPullToRefresh()
    }

    private fun onChooseVehicleClicked(view: View) {
        presenter.onChooseVehicleClicked()
    }

    override fun showNetworkError() {
        showMessage(
            requireContext().getStringSafe(R.string.photo_no_internet_label),
            requireContext().getStringSafe(R.string.photo_modal_deactivation_title),
            ColorSchema.RED
        )
    }

    override fun showLoading() {
        Launcher.startMainActivity(requireContext())
    }

    override fun hideLoading() {
        showGenericError()
    }

    override fun showDeleteDialog() {
        dialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.vehicle_save_error_title)
        val message = requireContext().getStringSafe(R.string.vehicle_operation_failure_message)
        val buttonText = requireContext().getStringSafe(R.string.dialog_ok)

        dialog = MessageDialogs.createMessageDialog(
            title = title,
            text = message,
            colorSchema = ColorSchema.RED,
            buttonText = buttonText
        )

        dialog!!.showIfNotAdded(requireActivity().supportFragmentManager)
    }

    override fun showErrorDialog() {
        dialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.vehicle_save_error_title)
        val message = requireContext().getStringSafe(R.string.vehicle_save_error_message)
        val buttonText = requireContext().getStringSafe(R.string.dialog_ok)

        dialog = MessageDialogs.createMessageDialog(
            title = title,
            text = message,
            colorSchema = ColorSchema.RED,
            buttonText = buttonText
        )

        dialog!!.showIfNotAdded(requireActivity().supportFragmentManager)
    }

    fun onSearchQueryChanged(query: String) {
        presenter.onSearchQueryChanged(query)
    }

    fun setRefreshEnabled(enabled: Boolean) {
        // Same presenter entry point as the web page result, with the caller's flag instead of a
        // fixed true.
        presenter.onWebActivityResult(enabled)
    }

    override fun onLoadError() {
        binding.infoView.animationRes = R.raw.failure
        binding.infoView.title = requireContext().getStringSafe(R.string.failed_data_loading)
        binding.infoView.setDescription(requireContext().getStringSafe(R.string.label_no_connection))

        setGone(binding.rvVehicleList)
        setGone(binding.btnChooseVehicle)
        setVisible(binding.svEmptyState)
    }

    override fun onEmptyListError() {
        binding.infoView.setIconImage(R.drawable.ic_sleeping_car)
        binding.infoView.title = requireContext().getStringSafe(R.string.no_vehicles_title)
        binding.infoView.setDescription("")

        setGone(binding.rvVehicleList)
        setGone(binding.btnChooseVehicle)
        setVisible(binding.svEmptyState)
    }

    private fun showGenericError() {
        dialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.vehicle_save_error_title)
        val message = requireContext().getStringSafe(R.string.vehicle_general_error_message)
        val buttonText = requireContext().getStringSafe(R.string.dialog_ok)

        dialog = MessageDialogs.createMessageDialog(
            title = title,
            text = message,
            colorSchema = ColorSchema.RED,
            buttonText = buttonText
        )

        dialog!!.showIfNotAdded(requireActivity().supportFragmentManager)
    }

    override fun showPlateSavedMessage(licensePlate: String) {
        val title = requireContext().getStringSafe(R.string.user_document_success)
        val plateLabel = requireContext().getStringSafe(R.string.photo_control_modal_reg_number)
        val messageTemplate = requireContext().getStringSafe(R.string.vehicle_plate_saved_message)

        // The template is filled with the label first and the plate second. String.format throws
        // if the template has more placeholders than the two arguments, and ignores any extra
        // arguments.
        getNotificator().post(
            MainTextMessage(
                title,
                String.format(messageTemplate, plateLabel, licensePlate)
            )
        )
    }

    private fun showPlateMessage(plateNumber: String) {
        val title = requireContext().getStringSafe(R.string.user_document_success)
        val plateLabel = requireContext().getStringSafe(R.string.photo_control_modal_reg_number)
        // Formats through Fragment.getString with the same template and argument order as
        // showPlateSavedMessage, but posts a TitleMessage.
        val message = getString(R.string.vehicle_plate_saved_message, plateLabel, plateNumber)

        getNotificator().post(TitleMessage(title, message))
    }

    override fun hideChooseButton() {
        val view = binding.btnChooseVehicle
        setDisabled(view)
        // The button stays on screen and is only disabled. showChooseButton differs only by
        // enabling it.
        setVisible(view)
    }

    override fun showChooseButton() {
        val view = binding.btnChooseVehicle
        enableView(view)
        setVisible(view)
    }

    override fun showDeleteConfirm() {
        showGenericError()
    }

    override fun showRemoveConfirm(licensePlate: String) {
        dialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.vehicle_taxi_engine_document_title)
        val messageTemplate = requireContext().getStringSafe(R.string.vehicle_taxi_engine_part_message)
        val infoTitle = requireContext().getStringSafe(R.string.vehicle_taxi_document_part_title)
        val infoTarget = requireContext().getStringSafe(R.string.vehicle_taxi_document_part_target)
        val infoPhoto = requireContext().getStringSafe(R.string.vehicle_taxi_document_part_photo)

        // The arguments must match the template's placeholder order: info title, plate, target,
        // photo. Reordering them changes which text lands in each slot.
        val message = String.format(
            messageTemplate,
            infoTitle,
            licensePlate,
            infoTarget,
            infoPhoto
        )
        val buttonText = requireContext().getStringSafe(R.string.dialog_ok)

        dialog = MessageDialogs.createMessageDialog(
            title = title,
            text = message,
            colorSchema = ColorSchema.RED,
            buttonText = buttonText,
            ok = { presenter.onRemoveConfirmed() }
        )

        dialog!!.showIfNotAdded(requireActivity().supportFragmentManager)
    }

    override fun showEmptyState() {
        dialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.vehicle_save_error_title)
        val message = requireContext().getStringSafe(R.string.dead_battery_message)
        val buttonText = requireContext().getStringSafe(R.string.dialog_ok)

        dialog = MessageDialogs.createMessageDialog(
            title = title,
            text = message,
            colorSchema = ColorSchema.RED,
            buttonText = buttonText
        )

        dialog!!.showIfNotAdded(requireActivity().supportFragmentManager)
    }

    override fun showVehicleListContent() {
        // Reverses the three visibility changes made by onLoadError, onEmptyListError and
        // showEmptyListInfo.
        setVisible(binding.rvVehicleList)
        setVisible(binding.btnChooseVehicle)
        setGone(binding.svEmptyState)
    }

    override fun showEmptyListInfo() {
        binding.infoView.setIconImage(R.drawable.ic_noaddr)
        binding.infoView.title = requireContext().getStringSafe(R.string.document_decoration_no_vehicles_title)
        binding.infoView.setDescription(requireContext().getStringSafe(R.string.document_decoration_no_vehicles))

        setGone(binding.rvVehicleList)
        setGone(binding.btnChooseVehicle)
        setVisible(binding.svEmptyState)
    }

    override fun showVehicleInfo(url: String) {
        // Uses decorationWebActivityLauncher, so an OK result from this page calls
        // onWebActivityResult(true).
        Launcher.startWebActivity(
            requireActivity(),
            url,
            pageType = WebActivity.WebPageType.EDIT_DRAFT_VEHICLE,
            launcher = decorationWebActivityLauncher
        )
    }

    override fun showPlateError(licensePlate: String) {
        val messageTemplate = requireContext().getStringSafe(R.string.vehicle_plate_saved_message)
        val plateLabel = requireContext().getStringSafe(R.string.photo_control_error_plate_label)
        // Reuses the saved-plate template with the error label in the first slot and the plate in
        // the second.
        val message = String.format(messageTemplate, plateLabel, licensePlate)
        val buttonText = requireContext().getStringSafe(R.string.bottomsheet_ok)

        getNotificator().post(MainTextMessage(message, buttonText))
    }
}
