/*
 * Converts the driver's products response into VehicleProductState values, one per coded product
 * in response order. Each value carries its product type, its coded conditions and one of three
 * states.
 */
package app.vehicle.mapping

import app.order5.ProductType
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductState
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsDriverDriverProductsV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsDriverProductDto.Restriction

/**
 * Products without a code are dropped. An inaccessible product stays INACCESSIBLE whatever its
 * active flag; otherwise active gives ENABLED and anything else DISABLED.
 */
class VehicleProductsMapper {

    fun mapVehicleProducts(dto: EvrivelDriverGatewayDtoProductsDriverDriverProductsV2Dto): List<VehicleProductState> =
        dto.items.orEmpty().mapNotNull { product ->
            val code = product.code ?: return@mapNotNull null
            VehicleProductState(
                productType = ProductType.fromCode(code),
                productConditions = product.productConditions.orEmpty().mapNotNull { condition ->
                    condition.code?.let {
                        // A condition without a value gets an empty one, and its active flag
                        // counts only when it is exactly true.
                        VehicleProductState.ProductCondition(it, condition.value.orEmpty(), condition.active == true)
                    }
                },
                state = when {
                    // This check runs before the active flag, so a product with restriction
                    // INACCESSIBLE and active true lands here and never reaches ENABLED.
                    product.restriction == Restriction.INACCESSIBLE -> VehicleProductState.State.INACCESSIBLE
                    product.active == true -> VehicleProductState.State.ENABLED
                    else -> VehicleProductState.State.DISABLED
                }
            )
        }
}
