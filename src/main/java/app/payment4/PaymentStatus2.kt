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
         * An unknown or differently cased string falls back to FAILED, not COMPLETED.
         */
        fun findByStatus(status: String) = entries.find { it.status == status } ?: FAILED
    }
}
