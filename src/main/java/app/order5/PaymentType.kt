/*
 * Lets code in app.order5 refer to PaymentType2 as PaymentType.
 */
package app.order5

typealias PaymentType = PaymentType2
