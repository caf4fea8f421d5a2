/*
 * Describes a delivery's idle time: the current phase, optional free and paid timing details, a
 * free limit and idle and order costs.
 */
package app.order5

import app.money.MoneyAmount

data class DeliveryIdle(
  val status: IdleStatus = IdleStatus.NONE,
  val freeLimitSeconds: Long?,
  val free: FreeIdleTime? = null,
  val paid: PaidIdleTime? = null,
  val idleCost: MoneyAmount? = null,
  val orderCost: MoneyAmount? = null
) {

  /**
   * Fixed when the object is built; true only for FREE or PAID.
   */
  val isActive: Boolean = status == IdleStatus.FREE || status == IdleStatus.PAID

  data class FreeIdleTime(
    val endsAt: Long,
    val completedSeconds: Long
  )

  data class PaidIdleTime(
    val startedAt: Long,
    val completedSeconds: Long
  )

  enum class IdleStatus { NONE, FREE, PAID }
}
