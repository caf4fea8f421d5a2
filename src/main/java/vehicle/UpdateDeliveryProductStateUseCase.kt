/*
 * Turns one delivery product condition, picked by code and value, on or off. It fetches the
 * delivery category's conditions and stops if no matching condition differs from the requested
 * state. Otherwise it maps the list and sends the whole object back in one update.
 */
package vehicle

import app.driver2.DriverApi
import app.order5.ProductType
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions

class UpdateDeliveryProductStateUseCase(
    private val vehicleSection: DriverApi.VehicleApi2,
) {
    /**
     * True only for a matching condition whose flag differs from turnedOn, so an already-correct
     * state causes no update.
     */
    private fun needsUpdate(
        code: String,
        value: String,
        turnedOn: Boolean,
        productCondition: VehicleProductConditions.ProductCondition,
    ): Boolean {
        return matches(code, value, productCondition) && productCondition.isActive != turnedOn
    }

    suspend operator fun invoke(params: Params) {
        val conditions = vehicleSection.getVehicleProductConditions(
            ProductType.fromCategory(ProductType.CarCategory.DELIVERY),
            true
        )

        val productConditions = conditions.productConditions
        val needToUpdateDelivery =
            productConditions.any {
                needsUpdate(params.code, params.value, params.enable, it)
            }

        if (needToUpdateDelivery.not()) return

        // Example: with enable true, an inactive target and an inactive by-address condition both
        // turn on; with enable false, the target turns off and by-address keeps its flag.
        val updatedEdited = productConditions.map {
          when {
              // Checked first, so a target that is itself the by-address condition gets the
              // requested state exactly.
              matches(params.code, params.value, productCondition = it) -> it.copy(
                  isActive = params.enable
              )
              // Enabling the product also turns on delivery by address
              isDeliveryByAddress(it) -> it.copy(
                  isActive = it.isActive || params.enable,
              )
              else -> it
          }
        }

        vehicleSection.updateVehicleProductConditions(conditions.copy(productConditions = updatedEdited))
    }

    private fun isDeliveryByAddress(productCondition: VehicleProductConditions.ProductCondition): Boolean {
        return productCondition.conditionCode == "delivery_type" && productCondition.value == "by_address"
    }

    private fun matches(
        code: String,
        value: String,
        productCondition: VehicleProductConditions.ProductCondition,
    ): Boolean {
        return productCondition.conditionCode == code && productCondition.value == value
    }

    data class Params(
        val code: String,
        val value: String,
        val enable: Boolean,
    )
}
