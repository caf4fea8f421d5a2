/*
 * Enumerates eight info categories, such as rating, tips and cash purchase.
 */
package info.compose

enum class InfoType {
    Rating,
    DoorToDoor,
    AddressToAddress,
    PurchaseInCash,
    Tips,
    AdditionalLoad,
    CashlessPostpaid,
    OrderChangeStatusReminder
}
