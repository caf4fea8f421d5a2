/*
 * Two-valued enum naming either side of a delivery, SENDER or RECIPIENT.
 */
package app.order5

enum class DeliveryParty {
    SENDER,
    RECIPIENT
}
