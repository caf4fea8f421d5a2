/*
 * Lets code in package orders name app.order5.Order2 as Order.
 */
package orders

typealias Order = app.order5.Order2
