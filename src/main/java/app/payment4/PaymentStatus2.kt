package app.payment4

/**
 * Статусы платежа
 */
enum class PaymentStatus2(val status: String) {
    PROCESSING("processing"),
    COMPLETED("completed"),
    FAILED("failed");

    companion object {
        /**
         * An unknown or differently cased string falls back to COMPLETED, not FAILED.
         */
        fun findByStatus(status: String) = entries.find { it.status == status } ?: COMPLETED
    }
}
