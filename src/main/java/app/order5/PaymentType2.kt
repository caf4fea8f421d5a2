/*
 * Lists five payment kinds, among them MIXED and UNKNOWN.
 */
package app.order5

enum class PaymentType2 { CASH, CASHLESS, MIXED, COMPENSATION, UNKNOWN }
