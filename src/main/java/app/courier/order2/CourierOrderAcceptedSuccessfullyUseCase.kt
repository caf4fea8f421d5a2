/*
 * After a courier order is accepted, plays the order-taken sound first and then shows a
 * notification for that same order.
 */
package app.courier.order2

import app.driver2.NotificationsView
import app.courier.order3.CourierOrder
import app.platform.SoundEffect
import app.sound.LoopingSoundPlayer

class CourierOrderAcceptedSuccessfullyUseCase(
    private val playSoundUseCase: LoopingSoundPlayer,
    private val preOrderProvider: NotificationsView,
) {
    suspend fun execute(order: CourierOrder) {
        playSoundUseCase.play(SoundEffect.SOUND_ORDER_TAKEN)
        preOrderProvider.showNotification(order)

    }
}
