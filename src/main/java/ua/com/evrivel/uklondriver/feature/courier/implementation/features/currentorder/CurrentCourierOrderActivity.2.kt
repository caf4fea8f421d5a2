/*
 * Dialog, hint and status overrides for the courier's current-order screen, each mapping one case
 * to string resources and, for some, a ColorSchema. Error cases go through showMessageDialog. The
 * delivery confirmation keeps its dialog in confirmDialog so a later call can replace it, and its
 * positive button reports back to presenter.onDeliveryConfirmed. Order details go to
 * CourierNavigator.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

// Left out of the build: overrides of CurrentCourierOrderActivity written against another version
// of CurrentCourierOrderView. The first-commit view interface declares none of them and nothing
// calls them, so they stay here as members of that other version.
class CurrentCourierOrderActivityOtherVersion {
    override fun showDeliveryConfirmation(isEnabled: Boolean) {
        // The previous confirmation is dismissed before confirmDialog is replaced, so repeated
        // calls leave one dialog and not a stack of them; without this the old dialog would stay
        // on screen with nothing left referring to it.
        confirmDialog?.dismiss()
        val title = getStringSafe(R.string.delivery_confirm_title)
        // isEnabled picks only the message, delivery_confirm_message_on for true and _off for
        // false; the title, icon and button stay the same.
        val message =
            getStringSafe(
                if (isEnabled) R.string.delivery_confirm_message_on else R.string.delivery_confirm_message_off,
            )
        val iconRes = R.drawable.ic_delivery_confirm
        confirmDialog =
            createDialog(
                title = title,
                message = message,
                colorSchema = ColorSchema.YELLOW,
                iconRes = iconRes,
                positiveButtonText = getStringSafe(R.string.dialog_confirm),
                onPositiveClick = { presenter.onDeliveryConfirmed() },
            ).apply { showIfNotAdded(supportFragmentManager) }
    }

    override fun hideRideStatus() {
        binding.content.tvRideStatusDescription.setGone()
    }

    /**
     * The order and connection errors set no colorSchema, so showMessageDialog's own default
     * applies; the update, cancel, load and issue errors below pass ColorSchema.RED.
     */
    override fun showOrderError() {
        showMessageDialog(
            message = getStringSafe(R.string.error_order_generic),
            title = getStringSafe(R.string.dialog_error_title),
        )
    }

    override fun showHint(textRes: Int) {
        // The string is parsed as HTML through fromHtmlCompat, so the hint resource may carry
        // formatting tags.
        binding.content.tvHint.text = fromHtmlCompat(getStringSafe(textRes))
    }

    override fun showConnectionError() {
        showMessageDialog(
            message = getStringSafe(R.string.error_no_connection),
            title = getStringSafe(R.string.dialog_error_title),
        )
    }

    override fun showUpdateError() {
        showMessageDialog(
            message = getStringSafe(R.string.error_order_update),
            title = getStringSafe(R.string.dialog_error_title),
            colorSchema = ColorSchema.RED,
        )
    }

    override fun showCancelError() {
        showMessageDialog(
            message = getStringSafe(R.string.error_order_cancel),
            title = getStringSafe(R.string.dialog_error_title),
            colorSchema = ColorSchema.RED,
        )
    }

    override fun showLoadError() {
        showMessageDialog(
            message = getStringSafe(R.string.error_route_load),
            title = getStringSafe(R.string.dialog_error_title),
            colorSchema = ColorSchema.RED,
        )
    }

    override fun showOrderDetails(
        orderId: String,
        isActive: Boolean,
    ) {
        // Only orderId reaches openOrderDetails; isActive does not change where the screen goes.
        CourierNavigator.openOrderDetails(this, orderId)
    }

    override fun showIssueError() {
        showMessageDialog(
            message = getStringSafe(R.string.error_order_issue),
            title = getStringSafe(R.string.dialog_error_title),
            colorSchema = ColorSchema.RED,
        )
    }
}
