/*
 * Sealed set of order change descriptions; ReturningDescription is its only case here.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.change

sealed interface OrderChangeDescription {

    data object ReturningDescription : OrderChangeDescription

}
