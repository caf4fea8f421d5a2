/*
 * Lets code in app.order use Order2 under the name Order.
 */
package app.order

typealias Order = app.order5.Order2
