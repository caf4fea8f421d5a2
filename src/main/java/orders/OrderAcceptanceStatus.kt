/*
 * Lets code in package orders use app.order5.OrderCancelState as OrderAcceptanceStatus.
 */
package orders

typealias OrderAcceptanceStatus = app.order5.OrderCancelState
