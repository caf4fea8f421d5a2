/*
 * Two switches for status-change reminders, accepted to arrived and running to completed, both off
 * by default. Settings are compared by value, and a helper reports whether either switch is on.
 */
package app.order5

/**
 * Настройки смены статусов заказа напоминалок
 *
 * [isAcceptedToArrivedEnabled] статус смены с принят на прибыл
 * [isRunningToCompletedEnabled] статус смены с в пути на завершен
 */
class OrderChangeStatusReminderSettings(
    val isAcceptedToArrivedEnabled: Boolean = false,
    val isRunningToCompletedEnabled: Boolean = false,
) {

    /**
     * True when at least one switch is on, so (false, true) gives true and only the default
     * (false, false) gives false.
     */
    fun isAnyEnabled(): Boolean =
        isAcceptedToArrivedEnabled || isRunningToCompletedEnabled

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is OrderChangeStatusReminderSettings -> false
        else -> {
            (isAcceptedToArrivedEnabled == other.isAcceptedToArrivedEnabled) &&
                    (isRunningToCompletedEnabled == other.isRunningToCompletedEnabled)
        }
    }

    override fun hashCode(): Int {
        // The hash follows the same field order as equals and toString.
        var result = isAcceptedToArrivedEnabled.hashCode()
        result = 31 * result + isRunningToCompletedEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderChangeStatusReminderSettings(" +
                "isAcceptedToArrivedEnabled=$isAcceptedToArrivedEnabled, " +
                "isRunningToCompletedEnabled=$isRunningToCompletedEnabled" +
                ")"
    }
}
