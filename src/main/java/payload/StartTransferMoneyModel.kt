/*
 * Holds a result code and texts, with an optional sum and title.
 */
package payload

data class StartTransferMoneyModel(
    val successCode: Int,
    val title: String,
    val message: String,
    val transferMoneySum: Int? = null,
    val activityTitle: String? = null
)
