/*
 * Maps a product condition to a ServiceType using its condition code and, for some codes, its
 * value. Both are lowercased before matching, so case never matters, and any unknown code or value
 * gives None.
 */
package product.restriction

import product.restriction.ServiceType.AdditionalLoad
import product.restriction.ServiceType.AddressToAddress
import product.restriction.ServiceType.CashlessPostpaid
import product.restriction.ServiceType.DoorToDoor
import product.restriction.ServiceType.None
import product.restriction.ServiceType.PurchaseInCash
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions.ProductCondition

private fun ProductCondition.toDeliveryType(): ServiceType {
    return when (value.lowercase()) {
        "to_door" -> DoorToDoor
        "by_address" -> AddressToAddress
        else -> None
    }
}

/**
 * The value "extra_weight" is checked again under the code of the same name.
 */
private fun ProductCondition.toExtraLoadType(): ServiceType {
    return when (value.lowercase()) {
        "extra_weight" -> AdditionalLoad
        else -> None
    }
}

private fun ProductCondition.toPaymentType(): ServiceType {
    return when (value.lowercase()) {
        "cashless" -> CashlessPostpaid
        else -> None
    }
}

/**
 * The code "repurchase" gives PurchaseInCash without reading value. For example, code
 * "DELIVERY_TYPE" with value "To_Door" gives DoorToDoor, while the same code with value "other"
 * gives None.
 */
fun ProductCondition.toConditionType(): ServiceType {
    return when (conditionCode.lowercase()) {
        "postpayment" -> toPaymentType()
        "repurchase" -> PurchaseInCash
        "delivery_type" -> toDeliveryType()
        "extra_weight" -> toExtraLoadType()
        else -> None
    }
}
