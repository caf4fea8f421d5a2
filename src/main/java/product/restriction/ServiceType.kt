/*
 * Enumerates service kinds, with None as the entry for no kind.
 */
package product.restriction

enum class ServiceType {
    None,
    DoorToDoor,
    AddressToAddress,
    PurchaseInCash,
    AdditionalLoad,
    CashlessPostpaid
}
