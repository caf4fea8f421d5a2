/*
 * Reacts to courier offers, order cancellations, order changes, paid idle completions, chat
 * messages, negative balance and option updates by playing sounds, opening screens, posting
 * notifications or showing dialogs. onAttach starts one coroutine per stream in the attached
 * scope, and these collectors run side by side. Most handlers check appLifecycleObserver.isStopped
 * to pick between a system notification and an in-app screen or dialog. Dependencies come from
 * Kodein's lazy instance delegates, so each one is resolved on first use.
 */
package courier.background

import android.content.Context
import androidx.core.text.HtmlCompat
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.background.EvrivelBaseBackgroundSubscriber
import app.common.TextSpanFormatter
import app.sections.MessageStatusSource
import app.courier.navigation.CourierNavigator
import app.courier.order.OfferOrdersProvider
import app.courier.order3.CourierOrder
import app.courier.order3.findPointByType
import app.courier.usecase.ObserveCourierNegativeBalanceUseCase
import app.driver2.DriverApi
import app.delivery.idle.DeliveryIdleCompletedObserver
import app.dialog.ColoredDialogFragment
import app.locale.getFormattedStringSafe
import app.locale.getStringSafe
import app.notification2.NotificationBus
import app.notifications.batching.MessageBatcher
import app.numeric.isAtLeastMinute
import app.order2.OrderResult
import app.order5.CourierOfferCancelled
import app.order5.DeliveryOrderChanged
import app.order5.DeliveryIdle
import app.order5.containsReturnRequested
import app.order5.containsRouteOrReturnRequested
import app.platform.SoundEffect
import app.text.toHtml
import app.usecase2.LocationReportingUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import messages.ResourceTextMessage
import org.kodein.di.instance

class CourierBackgroundSubscriber(
    context: Context
) : EvrivelBaseBackgroundSubscriber(context) {

    private val notificator by instance<NotificationBus>()
    private val activeOrderSection by instance<DriverApi.CourierOrdersApi>()
    private val tempOrderSection by instance<DriverApi.ActiveOrderApi>()
    private val courierConfigurationSection by instance<DriverApi.DriverStatusApi>()
    private val observeCourierNegativeBalanceUseCase by instance<ObserveCourierNegativeBalanceUseCase>()
    private val observeMessageToCourierUseCase by instance<MessageStatusSource>()
    private val updateLocationIntervalsUseCase by instance<LocationReportingUseCase>()
    private val observeDeliveryIdleCompletedUseCase by instance<DeliveryIdleCompletedObserver>()
    /**
     * A named binding picks the courier queue; foreground chat messages are enqueued here instead
     * of being shown at once.
     */
    private val messageTimeoutQueue by instance<MessageBatcher>("courier")
    private val observeCourierOfferCancellationUseCase by instance<OfferOrdersProvider>()

    /**
     * A getter, not a stored value, so requireScope() is called again each time a subscriber
     * launches.
     */
    private val scope get() = requireScope()

    override fun onAttach(scope: CoroutineScope) {
        // The base attach runs first; every subscribe call below launches into scope and so
        // depends on it.
        super.onAttach(scope)

        subscribeCanceledOfferOrders()
        subscribeOfferOrders()
        subscribeActiveOrderChanged()
        subscribeDeliveryIdleCompleted()
        subscribeOrderWasCanceled()
        subscribeMessageToCourier()
        subscribeCourierNegativeBalance()
        subscribeCourierOptions()
        subscribeDeliveryOrderChanged()
    }

    private fun subscribeCourierOptions() {
        scope.launch {
            courierConfigurationSection.observeOptions().collect {
                // Each options emission is passed on to location reporting, so the latest options
                // always win.
                updateLocationIntervalsUseCase.report(it)
            }
        }
    }

    private fun subscribeCanceledOfferOrders() {
        scope.launch {
            observeCourierOfferCancellationUseCase.getOffers().collect { canceledOffer ->
                val hasOrder = tempOrderSection.findOrder(canceledOffer.orderId) != null
                if (!hasOrder) {
                    return@collect
                }

                // The held order is cleared before any sound or dialog, so later lookups no longer
                // find the cancelled offer.
                tempOrderSection.clearCurrentOrder()

                // Stops the looping offer sound started in handleCourierOffer before the cancel
                // sound plays.
                stopSoundsUseCase.stop()
                playSoundUseCase.play(SoundEffect.SOUND_ORDER_CANCELED)

                // Only GAME_TERMINATED shows a dialog; a null pickup address becomes an empty
                // string in the text.
                if (canceledOffer.reason == CourierOfferCancelled.CancelReason.GAME_TERMINATED) {
                    showErrorMessage(canceledOffer.pickupPointAddress.orEmpty())
                }
                // The offer notification is cancelled for every held offer, whatever the reason.
                CourierNavigator.CourierNotifier.cancelNotification(context)
            }
        }
    }

    private fun subscribeDeliveryIdleCompleted() {
        scope.launch {
            observeDeliveryIdleCompletedUseCase
                .observeCompleted()
                .filter { isNeedToShowPaidIdleMessage(it) }
                .collect {
                    // The summary is built from the completed result, turned into HTML and shown
                    // as a dialog that cannot be cancelled.
                    handleMessage(
                        text = HtmlCompat.toHtml(
                            TextSpanFormatter.buildChangeSummary(context, it),
                            HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
                        ),
                        isSilent = false,
                        isCancellable = false,
                    )
                }
        }
    }

    private fun subscribeOfferOrders() {
        scope.launch {
            // handleCourierOffer does not suspend, so each offer is handled in full before the
            // next arrives; its looping sound runs in its own coroutine.
            tempOrderSection.getNewOrders().collectLatest { offer ->
                handleCourierOffer(offer)
            }
        }
    }

    private fun subscribeActiveOrderChanged() {
        scope.launch {
            // Every emitted order id opens the current order screen, whether the app is stopped or
            // not.
            activeOrderSection.orderUidFlow.collect { orderId ->
                CourierNavigator.openCurrentOrder(context, orderId)
            }
        }
    }

    private fun subscribeOrderWasCanceled() {
        scope.launch {
            // Cancellation stops all sounds, plays the cancel sound, clears navigation back to the
            // main screen, then shows the red dialog.
            activeOrderSection.cancellationFlow.collect { canceled ->
                stopSoundsUseCase.stop()
                playSoundUseCase.play(SoundEffect.SOUND_ORDER_CANCELED)

                CourierNavigator.openMainCleared(context)

                showFormattedErrorMessage(canceled.pickupPointAddress)
            }
        }
    }

    private fun subscribeMessageToCourier() {
        scope.launch {
            observeMessageToCourierUseCase.messageStatuses.collect { message ->
                playSoundUseCase.play(SoundEffect.SOUND_NEW_MESSAGE)
                // In background the message becomes a notification with a content intent; in
                // foreground it goes to the batching queue.
                if (appLifecycleObserver.isStopped) {
                    CourierNavigator.CourierNotifier.showMessage(context, message.message.toHtml(), true)
                } else {
                    messageTimeoutQueue.enqueue(message)
                }
            }
        }
    }

    private fun subscribeDeliveryOrderChanged() {
        scope.launch {
            activeOrderSection.deliveryOrderFlow.collect { change ->
                onDeliveryOrderStatusChanged(change)
            }
        }
    }

    private fun subscribeCourierNegativeBalance() {
        scope.launch {
            observeCourierNegativeBalanceUseCase.execute().collect {
                // Every emission posts a new wallet-style notification, so repeated emissions post
                // repeated messages.
                notificator.post(
                    ResourceTextMessage(
                        context,
                        StringResources.not_enough_money_title_short_2,
                        StringResources.not_enough_money_text_short_2,
                        DrawableIds.ic_wallet_custom
                    )
                )
            }
        }
    }

    private fun onDeliveryOrderStatusChanged(deliveryOrderChanged: DeliveryOrderChanged) {
        // The two checks are independent: a return request while stopped both shows the
        // notification and opens the info screen.
        if (appLifecycleObserver.isStopped && deliveryOrderChanged.eventTypes.containsReturnRequested()) {
            CourierNavigator.CourierNotifier.showOrderChangedInfo(context)
        }
        if (
            deliveryOrderChanged
                .eventTypes
                .containsRouteOrReturnRequested()
        ) {
            CourierNavigator.openOrderChangedInfo(context)
        }
    }

    // An order that cannot be loaded or a point without idle info still lets the message through.
    private suspend fun isNeedToShowPaidIdleMessage(
        completed: OrderResult.Completed
    ): Boolean {
        // runCatching would also catch coroutine cancellation, so CancellationException is
        // rethrown; any other failure leaves courierOrder null.
        val courierOrder = runCatching {
            activeOrderSection.getOrder(completed.orderId, isForciblyUpdate = false)
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        val paymentStatus = courierOrder
            ?.findPointByType(completed.parcelId, completed.routePointType)
            ?.idle
            ?.status
        // A null status is not NONE, so it passes; a status of NONE blocks the message whatever
        // the seconds are.
        return paymentStatus != DeliveryIdle.IdleStatus.NONE && completed.paidIdleCompletedSeconds.isAtLeastMinute()
    }

    private fun handleCourierOffer(courierOrder: CourierOrder) {
        // Launched apart from the branches, so the looping priority sound starts before either
        // screen opens and this function does not wait for it.
        scope.launch { playSoundUseCase.play(SoundEffect.SOUND_MANDATORY_ORDER, loop = true, priority = 1) }
        // In background without the overlay permission the offer is shown as a full-screen notification.
        if (appLifecycleObserver.isStopped && !isOverlayPermissionGranted() && courierOrder.route.routePoints.isNotEmpty()) {
            CourierNavigator.CourierNotifier.showOfferFullScreen(
                context = context,
                courierOrder.orderId,
                message = courierOrder.route.routePoints.first().address.addressName
            )
        } else if (!appLifecycleObserver.isStopped || isOverlayPermissionGranted()) {
            // Reached when the app is in foreground or the overlay permission is granted; then the
            // offer screen opens directly by order id.
            CourierNavigator.openOffer(
                context = context,
                courierOrder.orderId
            )
        }
    }

    private fun showErrorMessage(message: String) {
        // The pickup address is formatted into the game-terminated text and shown with the red
        // scheme.
        showMessage(
            context.getFormattedStringSafe(StringResources.order_canceled_game_terminated, message),
            colorSchema = ColoredDialogFragment.ColorSchema.RED
        )
    }

    private fun showFormattedErrorMessage(pickupPointAddress: String?) {
        // A known address fills the three-argument template as first route string, address, second
        // route string; null falls back to the generic cancelled text.
        val message = pickupPointAddress
            ?.let { address ->
                String.format(
                    context.getStringSafe(StringResources.order_canceled_pickup_point),
                    context.getStringSafe(StringResources.route_address_one),
                    address,
                    context.getStringSafe(StringResources.route_address_two)
                )
            }
            ?: context.getStringSafe(StringResources.order_canceled)

        showMessage(message, colorSchema = ColoredDialogFragment.ColorSchema.RED)
    }

    /**
     * Plays the message sound in its own coroutine, then shows a notification without a content
     * intent when stopped, honouring isSilent, or a dialog otherwise; title, colour and
     * cancellable apply only to the dialog.
     */
    protected fun handleMessage(
        text: String,
        title: String? = null,
        colorSchema: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.GREEN,
        isSilent: Boolean = false,
        isCancellable: Boolean = true,
    ) {
        scope.launch { playSoundUseCase.play(SoundEffect.SOUND_NEW_MESSAGE) }
        if (appLifecycleObserver.isStopped) {
            CourierNavigator.CourierNotifier.showMessage(context, message = text.toHtml(), withContentIntent = false, isSilent = isSilent)
        } else {
            showMessage(message = text.toHtml(), title = title, colorSchema = colorSchema, isCancellable = isCancellable)
        }
    }

    /**
     * Overrides the base method so each dialog requested in this class opens through
     * CourierNavigator.showSimpleMessage with all four values unchanged.
     */
    override fun showMessage(
        message: String,
        title: String?,
        colorSchema: ColoredDialogFragment.ColorSchema,
        isCancellable: Boolean
    ) {
        CourierNavigator.showSimpleMessage(context, message, title, colorSchema, isCancellable)
    }
}
