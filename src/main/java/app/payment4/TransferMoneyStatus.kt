/*
 * Maps transfer status strings to entries; findByStatus needs an exact match and returns FAILED
 * for any other string.
 */
package app.payment4

enum class TransferMoneyStatus(val status: String) {
    TRANSFER_MONEY_SUCCESS("success"),
    TRANSFER_MONEY_PROCESSING("processing"),
    TRANSFER_MONEY_D3SECURE_PROCESSING("d3secure_processing"),
    FAILED("failed");

    companion object {
        fun findByStatus(status: String) = entries.find { it.status == status } ?: FAILED
    }
}
