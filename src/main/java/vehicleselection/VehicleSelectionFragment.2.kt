/*
 * View-method bodies for the vehicle selection screen. Each turns a presenter request into an
 * adapter update, a refresh-indicator change, a screen launch, a dialog or a posted notification.
 * Two fields hold the open dialogs: blockCheckboxDialog for checkbox dialogs and dialog for plain
 * message dialogs. Each show method dismisses the current dialog in its field before creating the
 * replacement, so each field holds at most one. Checkbox dialogs go to parentFragmentManager and
 * message dialogs to the activity's supportFragmentManager. Every text comes from getStringSafe on
 * requireContext, which throws when the fragment is detached.
 */
package vehicleselection

/**
 * Members of another version of VehicleSelectionFragment: they implement view methods that
 * VehicleSelectionPresenter never calls. Left out of the build.
 */
internal abstract class VehicleSelectionFragment2 {

    /**
     * Hands the whole mapped list to the adapter in one call.
     */
    override fun showVehicleItems(vehicles: List<VehicleListAdapter.VehicleItem>) {
        adapter.setItems(vehicles)
    }

    override fun showBlockDialog(confirmCallback: () -> Unit) {
        // Closes any block or confirm dialog still open before the field is overwritten; otherwise
        // the old dialog would stay on screen with no reference left to dismiss it.
        blockCheckboxDialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.photo_modal_deactivation_title)
        val message = requireContext().getStringSafe(R.string.photo_modal_deactivation_desc)
        val warningText = requireContext().getStringSafe(R.string.vehicle_block_warning)
        val blockText = requireContext().getStringSafe(R.string.reason_list_block)

        // The warning goes in as the checkbox text and confirmCallback as ok.
        blockCheckboxDialog = createDialog(
            title = title,
            text = message,
            colorSchema = ColorSchema.RED,
            buttonText = blockText,
            checboxText = warningText,
            ok = confirmCallback
        )

        // The field was assigned on the line above, so !! never throws here.
        blockCheckboxDialog!!.showIfNotAdded(parentFragmentManager)
    }

    override fun showConfirmDialog(callback: () -> Unit) {
        blockCheckboxDialog?.dismiss()

        val title = requireContext().getStringSafe(R.string.vehicle_deactivated_welcome)
        val message = requireContext().getStringSafe(R.string.vehicle_deactivated_message)
        val confirmText = requireContext().getStringSafe(R.string.dialog_confirm)

        // Shares the blockCheckboxDialog field with the block dialog, so opening one closes the
        // other; no checkbox text is passed.
        blockCheckboxDialog = createDialog(
            title = title,
            text = message,
            colorSchema = ColorSchema.RED,
            buttonText = confirmText,
            ok = callback
        )

        blockCheckboxDialog!!.showIfNotAdded(parentFragmentManager)
    }

    override fun stopRefreshing() {
        // The pull-to-refresh spinner also serves as the progress indicator: showProgress turns it
        // on and this turns it off.
        binding.refreshLayout.setRefreshing(false)
    }

    override fun showProgress() {
        binding.refreshLayout.setRefreshing(true)
    }

    /**
     * Passes the index straight to the photo page launcher.
     */
    override fun openPhotoPage(index: Int) {
        Launcher.startPhotoPage(requireActivity(), index)
    }

    override fun openVehicleDetails(vehicleId: String) {
        Launcher.startVehicleMultipleBlockingInfoActivity(requireActivity(), vehicleId)
    }

    override fun showLoading() {
        Launcher.startMainActivity(requireContext())
    }

    override fun hideLoading() {
        showGenericError()
    }

    override fun showDeleteDialog() {
        // Plain message dialogs like this one get no ok callback, unlike showRemoveConfirm.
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

    override fun showPlateSavedMessage(licensePlate: String) {
        val title = requireContext().getStringSafe(R.string.user_document_success)
        val plateLabel = requireContext().getStringSafe(R.string.photo_control_modal_reg_number)
        val messageTemplate = requireContext().getStringSafe(R.string.vehicle_plate_saved_message)

        // The label is the first format argument and the plate is the second.
        getNotificator().post(
            MainTextMessage(
                title,
                String.format(messageTemplate, plateLabel, licensePlate)
            )
        )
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

        // There are four format arguments in this order; the template decides where each one
        // appears.
        val message = String.format(
            messageTemplate,
            infoTitle,
            licensePlate,
            infoTarget,
            infoPhoto
        )
        val buttonText = requireContext().getStringSafe(R.string.dialog_ok)

        // This is the one dialog in this file wired to the presenter: its ok calls
        // onRemoveConfirmed.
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

    override fun showPlateError(licensePlate: String) {
        val messageTemplate = requireContext().getStringSafe(R.string.vehicle_plate_saved_message)
        val plateLabel = requireContext().getStringSafe(R.string.photo_control_error_plate_label)
        // Reuses the plate-saved template, with the error label in place of the success label.
        val message = String.format(messageTemplate, plateLabel, licensePlate)
        val buttonText = requireContext().getStringSafe(R.string.bottomsheet_ok)

        // Posts the formatted text first and the ok button text second.
        getNotificator().post(MainTextMessage(message, buttonText))
    }
}
