/*
 * Contract for a timer that reads delivery idle data and reports ticks and the final idle status.
 */
package timer

import app.order5.DeliveryIdle

interface IdleTimer {
    fun start(idle: DeliveryIdle?, onTick: (Long) -> Unit, onFinish: (DeliveryIdle.IdleStatus) -> Unit)
    fun stop()
}
