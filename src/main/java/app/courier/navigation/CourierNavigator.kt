/*
 * Builds and starts the courier feature's screens and posts its system notifications. Each
 * navigation method either hands off to a starter or factory on the target activity, or builds an
 * explicit Intent itself, then starts it directly or through a caller-supplied
 * ActivityResultLauncher. When the Intent is built here, extras go under literal string keys that
 * the target must read with the same spelling, and task flags are set here too. Several methods
 * that accept a plain Context add FLAG_ACTIVITY_NEW_TASK so they can start a screen from outside
 * an Activity. The nested CourierNotifier builds notifications on one channel named by a string
 * resource and wires PendingIntents to some of the same screens. It sends every post through a
 * permission check under fixed notification ids.
 */
package app.courier.navigation

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.analytics.impl.AttrIds
import app.analytics.impl.ColorRes2
import app.analytics.impl.StringResources
import app.analytics.impl.DrawableIds
import app.dialog.ColoredDialogFragment
import app.domain.OrderType2
import app.domain.PaymentMethod3
import app.locale.getStringSafe
import app.notification3.Notification2
import app.payment4.PaymentProvider
import app.payment4.ReplenishmentPaymentMethods
import app.theme2.ActivityTransitions
import app.theme2.PendingIntentFlags
import courier.end.CourierEndType
import courier.selectservicetype.SelectServiceTypeExtras
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.about.CourierAboutServiceActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.activities.CourierActivitiesActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.CourierBonusesActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.active.CourierActiveBonusDetailsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses.details.archive.CourierArchiveBonusDetailsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.CurrentCourierOrderActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.actions.CourierOrderActionActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.change.CourierOrderChangedInfoActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.CourierContactActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.returning.CourierContactForReturnActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.quatato.CourierQuataToActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia.CourierDradeLiaActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.rating.CourierRatingActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.trackingnumbers.CourierTrackingNumbersActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.dialogs.CourierSimpleMessageActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether.CourierOfferActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.info.CourierInfoActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.issue.FenriTroTicketReceivedActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.messages.CourierMessagesActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.CourierOrdersActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.buyout.CourierBuyoutDetailsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.history.CourierArchiveOrderDetailsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.permissions.CourierPermissionsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.CourierAccountActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.CourierMvpDeleteAccountActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.CourierWalletsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.pendingreplenishments.CourierPendingReplenishmentsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails.CourierWalletDetailsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.phonechange.CourierChangePhoneActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.phonechange.CourierConfirmCodeActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.CourierStatisticsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics.multiwallets.CourierMultiRenvoToActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.externalpaymentsystem.CourierRefillWithExternalPaymentSystemActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.googlepay.CourierCalneVoGooglePayActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.internalpaymentsystem.CourierRefillWithInternalPaymentSystemActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.systemchoose.CourierCalneVoSystemsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.refillbalancesuccess.CourierCalneVoSuccessActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.torrivo.CourierTorriVoActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.withdrawfundsoptions.CourierWithdrawFundsOptionsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.restrictions.CourierRestrictionsActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype.SelectDeliveryTypeActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.SelectServiceTypeActivity
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings.CourierSettingsActivity
import java.math.BigDecimal

/**
 * Holds no state: each call builds a fresh Intent and keeps nothing afterwards, so the methods
 * have no required call order and do not depend on one another.
 */
object CourierNavigator {

    /**
     * Delegates entirely to CourierContactActivity.open. When the caller omits contactsMode,
     * OrderType2.getDefault() is evaluated anew at each call.
     */
    fun openContact(activity: Activity, orderId: String, contactsMode: OrderType2 = OrderType2.getDefault()) {
        CourierContactActivity.open(activity, orderId, contactsMode)
    }

    fun openMessages(activity: Activity) {
        val intent = Intent(activity, CourierMessagesActivity::class.java)
        activity.startActivity(intent)
        // The open transition is applied only after startActivity returns, the same order used by
        // every method here that calls it.
        ActivityTransitions.applyOpenTransition(activity)
    }

    /**
     * The Intent comes from CourierOfferActivity.createIntent, so the extra key for orderId is
     * defined there. CourierNotifier.showOfferFullScreen reuses the same factory, so the direct
     * path and the notification path open the offer with identical extras.
     */
    fun openOffer(context: Context, orderId: String) {
        val intent = CourierOfferActivity.createIntent(context, orderId)
        context.startActivity(intent)
    }

    /**
     * Accepts any Context, so FLAG_ACTIVITY_NEW_TASK allows starting from outside an Activity.
     * FLAG_ACTIVITY_CLEAR_TOP finishes whatever sits above an existing instance of this screen in
     * its task. showOrderChangedInfo builds an Intent with the same target and flags for its
     * full-screen notification.
     */
    fun openOrderChangedInfo(context: Context) {
        val intent = Intent(context, CourierOrderChangedInfoActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /**
     * tab travels as the "TAB_TO_OPEN" int extra and defaults to 0 when omitted. setFlags replaces
     * rather than adds, so CLEAR_TOP is the only flag. If CourierOrdersActivity is already in the
     * back stack, the screens above it are finished before it is shown with this Intent and its
     * tab.
     */
    fun openOrders(activity: Activity, tab: Int = 0) {
        val intent = Intent(activity, CourierOrdersActivity::class.java)
            .putExtra("TAB_TO_OPEN", tab)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        ActivityTransitions.applyOpenTransition(activity)
    }

    fun openPendingReplenishments(
        activity: Activity,
        pendingReplenishmentLauncher: ActivityResultLauncher<Intent>,
        walletId: String,
    ) {
        // Launched through the caller's launcher instead of startActivity, so the screen's result
        // reaches the callback registered with pendingReplenishmentLauncher. The wallet is passed
        // under "WALLET_ID_EXTRA".
        val intent = Intent(activity, CourierPendingReplenishmentsActivity::class.java)
            .putExtra("WALLET_ID_EXTRA", walletId)
        pendingReplenishmentLauncher.launch(intent)
    }

    fun openAppSettings(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>) {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI selects this app's system
        // details screen; for a package named a.b the data becomes package:a.b. Starting it
        // through resultLauncher lets the caller's callback run when the user comes back from
        // settings.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:${activity.packageName}"))
        resultLauncher.launch(intent)
    }

    fun openDradeLia(
        activity: Activity,
        orderId: String,
        dropoffId: Int?,
        clientPhone: String,
        resultLauncher: ActivityResultLauncher<Intent>,
    ) {
        // Started for a result through resultLauncher. Because dropoffId is nullable, a null id is
        // stored as a null value under "extra_dropoff_id" rather than leaving the key out. The
        // receiving side therefore sees the key even when no dropoff id was given.
        val intent = Intent(activity, CourierDradeLiaActivity::class.java)
            .putExtra("extra_order_id", orderId)
            .putExtra("extra_dropoff_id", dropoffId)
            .putExtra("extra_client_phone", clientPhone)
        resultLauncher.launch(intent)
    }

    fun openRating(activity: Activity, orderId: String) {
        CourierRatingActivity.start(activity, orderId)
    }

    fun openCalneVoGooglePay(
        activity: Activity,
        walletId: String,
        amountCents: BigDecimal,
        currencyCode: String,
        paymentSystem: PaymentProvider.Acquirer,
    ) {
        // The amount is sent as a BigDecimal, which is a Serializable extra, next to the wallet,
        // currency code and acquirer. navigateToRefillWithGooglePay starts the same activity with
        // "ORDER_ID_EXTRA" and "PRODUCT_TYPE_EXTRA" instead of amount and currency. The screen
        // therefore receives one of two extra sets, depending on the entry point.
        val intent = Intent(activity, CourierCalneVoGooglePayActivity::class.java).apply {
            putExtra("WALLET_ID_EXTRA", walletId)
            putExtra("AMOUNT_CENTS_EXTRA", amountCents)
            putExtra("CURRENCY_CODE_EXTRA", currencyCode)
            putExtra(
                "PAYMENT_SYSTEM_EXTRA",
                paymentSystem,
            )
        }
        activity.startActivity(intent)
    }

    fun openRefillWithInternalPaymentSystem(
        activity: Activity,
        walletId: String,
        paymentSystem: PaymentProvider.RequiredFields,
    ) {
        // Uses the "EXTRA_WALLET_ID" and "EXTRA_PAYMENT_TYPE" keys. These are spelled differently
        // from the "WALLET_ID_EXTRA" form that other wallet screens here use, so each key has to
        // match what its own target reads.
        val intent = Intent(activity, CourierRefillWithInternalPaymentSystemActivity::class.java)
            .putExtra("EXTRA_WALLET_ID", walletId)
            .putExtra("EXTRA_PAYMENT_TYPE", paymentSystem)
        activity.startActivity(intent)
    }

    fun openCalneVoSystems(activity: Activity, walletId: String) {
        // Also keys the wallet as "EXTRA_WALLET_ID". No launcher is involved, so any result from
        // this screen is not delivered back to the caller.
        val intent = Intent(activity, CourierCalneVoSystemsActivity::class.java)
            .putExtra("EXTRA_WALLET_ID", walletId)
        activity.startActivity(intent)
    }

    fun openRefillWithExternalPaymentSystem(
        activity: Activity,
        externalPaymentSystem: PaymentProvider.Acquirer,
        paymentMethod: ReplenishmentPaymentMethods.ReplenishmentMethod,
        walletId: String,
    ) {
        // Carries the acquirer, the chosen replenishment method and the wallet id. The parameter
        // order differs from the order of the extras, which has no effect because extras are
        // looked up by key.
        val intent = Intent(activity, CourierRefillWithExternalPaymentSystemActivity::class.java)
            .putExtra(
                "EXTERNAL_PAYMENT_SYSTEM_EXTRA",
                externalPaymentSystem,
            )
            .putExtra("WALLET_ID_EXTRA", walletId)
            .putExtra(
                "PAYMENT_METHOD_EXTRA",
                paymentMethod,
            )
        activity.startActivity(intent)
    }

    fun openRestrictions(activity: Activity) {
        val intent = Intent(activity, CourierRestrictionsActivity::class.java)
        activity.startActivity(intent)
        ActivityTransitions.applyOpenTransition(activity)
    }

    fun openDeliveryTypeSelection(activity: Activity) {
        val intent = Intent(activity, SelectDeliveryTypeActivity::class.java)
        activity.startActivity(intent)
        ActivityTransitions.applyOpenTransition(activity)
    }

    /**
     * How SelectServiceTypeExtras is packed into the launch is left entirely to
     * SelectServiceTypeActivity.start; this wrapper adds nothing.
     */
    fun openSelectServiceType(context: Activity, data: SelectServiceTypeExtras) {
        SelectServiceTypeActivity.start(context, data)
    }

    fun openSettings(activity: Activity) {
        // setFlags makes NEW_TASK and CLEAR_TOP the only flags. If a settings instance already
        // exists, the screens above it are finished; the open transition then follows the start.
        val intent = Intent(activity, CourierSettingsActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        ActivityTransitions.applyOpenTransition(activity)
    }

    fun showSimpleMessage(
        context: Context,
        message: String,
        title: String?,
        colorSchema: ColoredDialogFragment.ColorSchema,
        isCancellable: Boolean,
    ) {
        // A single-message launch; a null title is stored as a null extra. NEW_TASK is added
        // because context may not be an Activity. The options bundle from makeCustomAnimation
        // passes AttrIds.attrFirst and AttrIds.attrSecond as the enter and exit animation
        // resources, so the animation travels with the start call rather than through
        // ActivityTransitions.
        val intent = Intent(context, CourierSimpleMessageActivity::class.java)
            .putExtra("message", message)
            .putExtra("color_schema", colorSchema)
            .putExtra("title", title)
            .putExtra("is_cancellable", isCancellable)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(
            intent, ActivityOptions.makeCustomAnimation(
                context,
                AttrIds.attrFirst,
                AttrIds.attrSecond,
            ).toBundle(),
        )
    }

    fun showSimpleMessages(context: Context, messages: ArrayList<Notification2>) {
        // Same screen and animation as showSimpleMessage, but only "messages_list" is set; none of
        // the message, title, color_schema or is_cancellable keys are present.
        // putParcelableArrayListExtra requires Notification2 to be Parcelable.
        val intent = Intent(context, CourierSimpleMessageActivity::class.java)
            .putParcelableArrayListExtra("messages_list", messages)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(
            intent, ActivityOptions.makeCustomAnimation(
                context,
                AttrIds.attrFirst,
                AttrIds.attrSecond,
            ).toBundle(),
        )
    }

    fun openStatistics(activity: Activity, walletId: String?) {
        // walletId may be null and is forwarded unchanged to CourierStatisticsActivity.start.
        CourierStatisticsActivity.start(activity, walletId)
    }

    fun openPermissions(activity: Activity) {
        CourierPermissionsActivity.start(activity)
    }

    fun openCalneVoSuccess(
        activity: Activity,
        source: PaymentMethod3,
        title: String,
        message: String,
    ) {
        // Passes the refill source, a PaymentMethod3, together with title and message text. It
        // starts without a launcher, so the success screen returns nothing to the caller.
        val intent = Intent(activity, CourierCalneVoSuccessActivity::class.java).apply {
            putExtra("EXTRA_REFILL_SOURCE", source)
            putExtra("EXTRA_TITLE", title)
            putExtra("EXTRA_MESSAGE_TEXT", message)
        }
        activity.startActivity(intent)
    }

    fun openWalletDetails(activity: Activity, walletId: String, isOpenedFromList: Boolean) {
        // isOpenedFromList travels as a boolean extra beside the wallet id, under the
        // "IS_OPENED_FROM_LIST_EXTRA" key.
        val intent = Intent(activity, CourierWalletDetailsActivity::class.java).apply {
            putExtra("WALLET_ID_EXTRA", walletId)
            putExtra("IS_OPENED_FROM_LIST_EXTRA", isOpenedFromList)
        }
        activity.startActivity(intent)
    }

    fun openWallets(activity: Activity) {
        val intent = Intent(activity, CourierWalletsActivity::class.java)
        activity.startActivity(intent)
        ActivityTransitions.applyOpenTransition(activity)
    }

    fun openAboutService(activity: Activity) {
        val intent = Intent(activity, CourierAboutServiceActivity::class.java)
        activity.startActivity(intent)
    }

    fun openAccount(context: Activity) {
        val intent = Intent(context, CourierAccountActivity::class.java)
        context.startActivity(intent)
    }

    fun openActiveBonusDetails(activity: Activity, calculationId: String) {
        // calculationId is sent under the generic "ID_EXTRA" key. The archive variant below
        // instead delegates to its activity's own start method, so that key is not used there.
        val intent = Intent(activity, CourierActiveBonusDetailsActivity::class.java)
            .putExtra("ID_EXTRA", calculationId)
        activity.startActivity(intent)
        ActivityTransitions.applyOpenTransition(activity)
    }

    fun openMultiRenvoTo(activity: Activity) {
        val intent = Intent(activity, CourierMultiRenvoToActivity::class.java)
        activity.startActivity(intent)
        ActivityTransitions.applyOpenTransition(activity)
    }

    fun openArchiveBonusDetails(activity: Activity, calculationId: String) {
        CourierArchiveBonusDetailsActivity.start(activity, calculationId)
    }

    fun openArchiveOrderDetails(activity: Activity, archiveOrderId: String) {
        // addFlags keeps any existing flags and adds NEW_TASK plus CLEAR_TOP. Opening archive
        // details again therefore finishes what was stacked above an earlier instance in that
        // task.
        val intent = Intent(activity, CourierArchiveOrderDetailsActivity::class.java)
            .putExtra("extra_history_order_id", archiveOrderId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }

    fun openBonuses(activity: Activity) {
        val intent = Intent(activity, CourierBonusesActivity::class.java)
        activity.startActivity(intent)
        ActivityTransitions.applyOpenTransition(activity)
    }

    fun openChangePhone(activity: Activity, currentPhoneConfirmCode: String) {
        // setFlags comes before putExtra, and the order has no effect because setFlags touches
        // only the flags. openConfirmCode forwards the code under the same
        // "extra_current_phone_confirm_code" key, where the value may be null.
        val intent = Intent(activity, CourierChangePhoneActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("extra_current_phone_confirm_code", currentPhoneConfirmCode)
        activity.startActivity(intent)
    }

    fun openConfirmCode(
        activity: Activity,
        phone: String,
        confirmCodeState: CourierConfirmCodeActivity.ConfirmCodeState,
        currentPhoneConfirmCode: String?,
    ) {
        // confirmCodeState is stored as an extra next to the phone. A null currentPhoneConfirmCode
        // is kept as a null value under its key, not omitted.
        val intent = Intent(activity, CourierConfirmCodeActivity::class.java)
            .putExtra("extra_phone_to_confirm", phone)
            .putExtra("extra_confirm_code_state", confirmCodeState)
            .putExtra("extra_current_phone_confirm_code", currentPhoneConfirmCode)
        activity.startActivity(intent)
    }

    fun openActivities(activity: Activity) {
        activity.startActivity(CourierActivitiesActivity.createIntent(activity))
    }

    fun openContactForReturn(activity: Activity, orderId: String) {
        CourierContactForReturnActivity.start(activity, orderId)
    }

    fun openQuataTo(activity: Activity, orderId: String, currentPointId: Int?) {
        // currentPointId may be null and is forwarded unchanged, together with the order id, to
        // CourierQuataToActivity.start.
        CourierQuataToActivity.start(activity, orderId, currentPointId)
    }

    fun openCourierInfo(activity: Activity, courierInfoType: ActivityPointType) {
        CourierInfoActivity.start(activity, courierInfoType)
    }

    fun openIssueTicketReceived(activity: Activity) {
        val intent = Intent(activity, FenriTroTicketReceivedActivity::class.java)
        activity.startActivity(intent)
    }

    fun openOrderAction(
        activity: Activity,
        orderId: String,
        action: CourierEndType,
        launcher: ActivityResultLauncher<Intent>? = null,
    ) {
        // launcher defaults to null and is passed unchanged, along with the end type, to
        // CourierOrderActionActivity.launch.
        CourierOrderActionActivity.launch(activity, orderId, action, launcher)
    }

    fun openTorriVo(activity: Activity, walletId: String, i: Int) {
        // walletId and i are forwarded unchanged to CourierTorriVoActivity.createIntent, which
        // decides the extras.
        val intent = CourierTorriVoActivity.createIntent(activity, walletId, i)
        activity.startActivity(intent)
    }

    fun openTrackingNumbers(activity: Activity, orderId: String, isReturning: Boolean) {
        // isReturning is sent beside the order id under "IS_RETURNING_EXTRA", and the open
        // transition follows the start.
        val intent = Intent(activity, CourierTrackingNumbersActivity::class.java)
            .putExtra("ORDER_ID_EXTRA", orderId)
            .putExtra("IS_RETURNING_EXTRA", isReturning)
        activity.startActivity(intent)
        ActivityTransitions.applyOpenTransition(activity)
    }

    fun openWithdrawFunds(activity: Activity) {
        val intent = CourierWithdrawFundsOptionsActivity.createIntent(activity)
        activity.startActivity(intent)
    }

    fun openCurrentOrder(context: Context, orderId: String) {
        // NEW_TASK lets this start from a non-Activity context. CLEAR_TOP finishes everything
        // above a running current-order screen in that task before this order id arrives under
        // "EXTRA_CURRENT_ORDER_ID".
        val intent = Intent(context, CurrentCourierOrderActivity::class.java)
            .putExtra("EXTRA_CURRENT_ORDER_ID", orderId)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        context.startActivity(intent)
    }

    fun openDeleteAccount(activity: Activity) {
        activity.startActivity(Intent(activity, CourierMvpDeleteAccountActivity::class.java))
    }

    fun openBuyoutDetails(activity: Activity, archiveOrderId: String) {
        // Buyout details read the id from "extra_archive_order_id", while openArchiveOrderDetails
        // uses "extra_history_order_id". No flags are set here.
        activity.startActivity(
            Intent(activity, CourierBuyoutDetailsActivity::class.java)
                .putExtra("extra_archive_order_id", archiveOrderId),
        )
    }

    fun openMainCleared(context: Context) {
        val intent = Intent(context, CourierMainActivity::class.java)
        // Assigning intent.flags replaces every flag. With NEW_TASK and CLEAR_TOP, an existing
        // main screen has everything above it finished. Unlike openMain there is no CLEAR_TASK, so
        // screens below the main screen stay.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }

    fun openMain(
        context: Activity,
        login: String?,
        password: String?,
        bundle: Bundle?,
        pushLinkUrl: String?,
    ) {
        // NEW_TASK with CLEAR_TASK removes every activity in the task before the main screen
        // starts, so nothing from the previous task remains beneath it. login, password and
        // pushLinkUrl are each stored even when null.
        val intent = Intent(context, CourierMainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("EXTRA_LOGIN", login)
            .putExtra("EXTRA_PASSWORD", password)
            .putExtra("PUSH_LINK_URL", pushLinkUrl)

        // bundle is merged after the named extras. Any of its keys equal to "EXTRA_LOGIN",
        // "EXTRA_PASSWORD" or "PUSH_LINK_URL" therefore overwrite the values just set, and a null
        // bundle adds nothing.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    fun navigateToRefillWithGooglePay(
        context: Context,
        walletId: String,
        orderId: String,
        productType: String?,
        acquirer: PaymentProvider.Acquirer,
    ) {
        // A second route to CourierCalneVoGooglePayActivity, keyed by order id and an optional
        // product type instead of amount and currency. No flags are set on this Intent.
        val intent = Intent(context, CourierCalneVoGooglePayActivity::class.java)
            .putExtra("WALLET_ID_EXTRA", walletId)
            .putExtra("ORDER_ID_EXTRA", orderId)
            .putExtra("PRODUCT_TYPE_EXTRA", productType)
            .putExtra("PAYMENT_SYSTEM_EXTRA", acquirer)
        context.startActivity(intent)
    }

    /**
     * Each show method posts under its own fixed id. Calling the same method again therefore
     * replaces the earlier notification instead of adding a second one.
     */
    object CourierNotifier {

        /**
         * Serves as the offer notification id and is the only id that cancelNotification removes.
         */
        private const val FULL_SCREEN_ORDER_ID = 2881
        /**
         * Also used as the PendingIntent request code in showOrderChangedInfo.
         */
        private const val ORDER_CHANGED_INFO_ID = 2888
        /**
         * Id for showMessage, so a newer message replaces the older notification.
         */
        private const val NEW_MESSAGES_ID = 2889

        // Posts only when the notification permission has been granted.
        private fun postNotification(context: Context, id: Int, notification: Notification) {
            val granted = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            )
            // When the permission is not granted, the notification is dropped: no permission
            // request is made and nothing is reported back, so callers cannot tell whether it
            // appeared.
            if (granted == PackageManager.PERMISSION_GRANTED) {
                NotificationManagerCompat.from(context).notify(id, notification)
            }
        }

        fun cancelNotification(context: Context) {
            // Removes only the offer notification posted by showOfferFullScreen; message and
            // order-changed notifications stay in place.
            NotificationManagerCompat.from(context).cancel(FULL_SCREEN_ORDER_ID)
        }

        fun showMessage(
            context: Context,
            message: String,
            withContentIntent: Boolean,
            isSilent: Boolean = false,
        ) {
            // The channel id is read from a string resource, and on Android 8.0 and later a
            // notification on a channel that was never created is not shown. BigTextStyle shows
            // the full message when expanded, while setContentText supplies the collapsed line.
            // isSilent set to true posts without sound or vibration.
            val builder = NotificationCompat.Builder(context, context.getString(StringResources.notificationChannelId))
                .setSmallIcon(DrawableIds.notificationSmallIcon)
                .setColor(ContextCompat.getColor(context, ColorRes2.notificationColor))
                .setContentTitle(getStringSafe(context, StringResources.messagesNotificationTitle))
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setAutoCancel(true)
                .setSilent(isSilent)
            // Only when withContentIntent is true does a tap open CourierMessagesActivity. Request
            // code 0 and an Intent without extras mean every call resolves to an equal
            // PendingIntent.
            if (withContentIntent) {
                val contentIntent = Intent(context, CourierMessagesActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        contentIntent,
                        PendingIntentFlags.immutableFlags(),
                    ),
                )
            }
            val notification = builder.build()
            postNotification(context, NEW_MESSAGES_ID, notification)
        }

        fun showOfferFullScreen(context: Context, orderId: String, message: String?) {
            val renewOfferPendingIntent = CourierOfferActivity.createIntent(context, orderId)
            // The request code is orderId.hashCode(). Intents that differ only in extras match as
            // the same PendingIntent, so a per-order code keeps one order's offer Intent from
            // being served for another.
            val pendingIntent = PendingIntent.getActivity(
                context,
                orderId.hashCode(),
                renewOfferPendingIntent,
                PendingIntentFlags.immutableFlags(),
            )
            val notification = NotificationCompat.Builder(context, context.getString(StringResources.notificationChannelId))
                .apply {
                    setSmallIcon(DrawableIds.notificationSmallIcon)
                    setColor(context.let { ContextCompat.getColor(it, ColorRes2.notificationColor) })
                    setContentTitle(getStringSafe(context, StringResources.newOfferNotificationTitle))
                    setContentText(message)
                    setAutoCancel(true)
                    setContentIntent(pendingIntent)
                    // The same PendingIntent serves as both the tap target and the high-priority
                    // full-screen intent. A null message leaves the content text empty.
                    setFullScreenIntent(pendingIntent, true)
                }
                .build()
            postNotification(context, FULL_SCREEN_ORDER_ID, notification)
        }

        fun showOrderChangedInfo(context: Context) {
            val orderChangedInfoActivity = Intent(context, CourierOrderChangedInfoActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // ORDER_CHANGED_INFO_ID is used as the request code here and as the notification id
            // below.
            val pendingIntent = PendingIntent.getActivity(
                context,
                ORDER_CHANGED_INFO_ID,
                orderChangedInfoActivity,
                PendingIntentFlags.immutableFlags(),
            )
            // No content text or content intent is set, so the full-screen intent is the only
            // launch target. It uses the same target and flags as openOrderChangedInfo.
            val notification = NotificationCompat.Builder(context, context.getString(StringResources.notificationChannelId))
                .setSmallIcon(DrawableIds.notificationSmallIcon)
                .setColor(ContextCompat.getColor(context, ColorRes2.notificationColor))
                .setContentTitle(getStringSafe(context, StringResources.orderChangedNotificationTitle))
                .setFullScreenIntent(pendingIntent, true)
                .setAutoCancel(true)
                .build()
            postNotification(context, ORDER_CHANGED_INFO_ID, notification)
        }
    }
}
