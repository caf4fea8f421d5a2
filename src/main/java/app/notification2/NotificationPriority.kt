package app.notification2

/**
 * Позволяет определять приоритеты показа нотификаций.
 * */
enum class NotificationPriority(val value: Int) {
    /**
     * HIGH carries the smaller value, 0; NORMAL is 1.
     */
    HIGH(0),
    NORMAL(1)
}
