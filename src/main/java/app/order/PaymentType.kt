/*
 * Lets code in app.order use PaymentType2 under the name PaymentType.
 */
package app.order

typealias PaymentType = app.order5.PaymentType2
