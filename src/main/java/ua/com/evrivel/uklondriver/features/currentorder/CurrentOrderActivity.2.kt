// Left out of the build: members of another version of CurrentOrderActivity. CurrentOrderView and
// OrderActionsView have no member they could implement, and nothing calls them (their error dialogs
// are shown through showTextRes and the presenter's other error methods). Kept, not deleted.
package ua.com.evrivel.uklondriver.features.currentorder

class CurrentOrderActivity {

    override fun showClientRejectedError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_client_rejected),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showGpsDisabledError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_gps_disabled),
            title = getStringSafe(R.string.dialog_title_failure),
            colorSchema = ColorSchema.RED
        )
    }

    override fun showRequestFailedError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_request_failed),
            title = getStringSafe(R.string.dialog_title_failure)
        )
    }

    override fun showNetworkError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_network),
            title = getStringSafe(R.string.dialog_title_failure)
        )
    }

    override fun showConnectionError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_network),
            title = getStringSafe(R.string.dialog_title_failure)
        )
    }

    override fun showServerError() {
        showColoredDialog(
            message = getStringSafe(R.string.error_server),
            title = getStringSafe(R.string.dialog_title_failure)
        )
    }

    override fun checkGpsState() {
        presenter.onGpsStateChecked(isGpsEnabled())
    }

    /**
     * Requires API 31. Callers must check the SDK level before calling.
     */
    @RequiresApi(31)
    override fun openExactAlarmSettings() {
        Router.openExactAlarmSettings(this)
    }

    override fun showFailureDialog() {
        primaryDialog?.dismiss()
        val dialog = createRequestDialog(
            title = getStringSafe(R.string.dialog_order_rejected_title),
            message = getStringSafe(R.string.dialog_order_failure_message),
            iconRes = R.drawable.ic_warning,
            primaryButton = getStringSafe(R.string.dialog_action_close),
            onPrimaryClick = { presenter.onFailureDialogClosed() },
            onSecondaryClick = { presenter.onFailureDialogSecondaryClicked() }
        )
        dialog.show(supportFragmentManager)
        primaryDialog = dialog
    }

    // Lines of the first commit's onStart and of two dialogs whose presenter calls exist under no
    // name in CurrentOrderPresenter:
    //     presenter.setManualGeoDisabledByTakingOrder(isManualGeoDisabledByTakingOrder())   (onStart)
    //     onSecondaryClick = { presenter.onAlertNegativeClicked() }                        (showAlertDialog)
    //     onNeutralClick = { presenter.onIdleDialogNeutralClicked() }                      (showIdleDialog)

    private fun isManualGeoDisabledByTakingOrder(): Boolean =
        intent.getBooleanExtra("EXTRA_IS_MANUAL_GEO_WAS_DISABLED_BY_TAKING_ORDER", false)
}
