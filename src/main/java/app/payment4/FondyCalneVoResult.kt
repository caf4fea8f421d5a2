/*
 * Transfer result, as a SealedBase subtype: the sum and status, plus nullable pareq, md, acsUrl,
 * tempUrl and errorCode values.
 */
package app.payment4

data class FondyCalneVoResult(
    val sum: Double,
    val status: TransferMoneyStatus,
    val pareq: String?,
    val md: String?,
    val acsUrl: String?,
    val tempUrl: String?,
    val errorCode: String?,
) : SealedBase()
