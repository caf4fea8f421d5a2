/*
 * Runs the follow-up steps after an order is accepted, in a fixed order. It first reports mock geo
 * off with the reason "offer_received", then may switch off the chain-of-orders filter, then
 * deactivates manual geo. After that it plays the order-taken sound, shows a notification for
 * pre-orders, and finally calls onHidden on the driver event listener.
 */
package app.order.usecase

import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import app.driver2.DriverApi
import app.driver2.NotificationsView
import app.order5.Order2
import app.platform.SoundEffect
import app.sound.LoopingSoundPlayer
import app.usecase2.DeactivateManualGeoUseCase
import app.usecase2.IsManualGeoActiveUseCase
import app.usecase2.MockGeoReporter

class OrderAcceptedSuccessfullyUseCase(
    private val playSoundUseCase: LoopingSoundPlayer,
    private val preOrderProvider: NotificationsView,
    private val appsFlyerAnalyticsSection: DriverApi.DriverEventListener,
    private val deactivateManualGeoUseCase: DeactivateManualGeoUseCase,
    private val trackMockGeoOffUseCase: MockGeoReporter,
    private val isManualGeoActiveUseCase: IsManualGeoActiveUseCase,
    private val getChainOfOrdersFilterStateUseCase: GetChainOfOrdersFilterStateUseCase,
    private val updateChainOfOrdersFilterStateUseCase: UpdateChainOfOrdersFilterStateUseCase
) {
    private fun notifyPreOrder(order: Order2) {
        // Orders that are not pre-orders get no notification.
        if (order.preOrderState) {
            preOrderProvider.showNotification(order)
        }
    }

    suspend fun execute(order: Order2) {
        trackMockGeoOffUseCase.reportMockGeoOff("offer_received")

        // This runs before manual geo is deactivated below. The filter is set to false only when
        // manual geo is active and the filter is on; otherwise it is left as it is.
        if (isManualGeoActiveUseCase.execute()) {
            val chainFilterActive = getChainOfOrdersFilterStateUseCase.execute()
            if (chainFilterActive) {
                updateChainOfOrdersFilterStateUseCase.execute(false)
            }
        }

        deactivateManualGeoUseCase.deactivate()
        playSoundUseCase.play(SoundEffect.SOUND_ORDER_TAKEN)
        notifyPreOrder(order)
        appsFlyerAnalyticsSection.onHidden()
    }
}
