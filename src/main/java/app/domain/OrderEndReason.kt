package app.domain

/**
 * The values mix spaced phrases and one snake_case string, so no single format applies.
 */
enum class OrderEndReason(
    val value: String,
) {
    UNKNOWN("Unknown"),
    NO_GPS("No GPS Signal"),
    DRIVER_IN_MOVE("Driver in move"), // Рухається
    ORDER_COMPLETED("Order completed"),
    ORDER_CANCELED("Order canceled"), // Скасування
    BY_DRIVER("Completed by driver"), // Завершено водієм
    ORDER_STATUS_CHANGED_TO_RUNNING("order_status_changed_to_running"), // Замовлення змінило статус на 'running'
    ;
}
