/*
 * Builds NavDirections for the delivery vehicle product conditions destination. The Factory
 * returns a private directions object carrying the product code, which supplies the action id and
 * a Bundle holding product_code. Equality and hash depend only on the product code.
 */
package vehicle.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.com.evrivel.uklondriver.R

class VehicleNavigationDirections {

  private class NavToDeliveryVehicleProductConditions(
    val productCode: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.nav_to_delivery_vehicle_product_conditions

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so no two callers share one instance.
        val result = Bundle()
                result.putString("product_code", this.productCode)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Requires the exact same runtime class, not just a compatible type.
      if (other == null || this::class != other::class) return false

      other as NavToDeliveryVehicleProductConditions

      if (productCode != other.productCode) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = productCode.hashCode()
      return result
    }

    public override fun toString(): String =
        "NavToDeliveryVehicleProductConditions(productCode=$productCode)"
  }

  companion object Factory {
    /**
     * Returns the NavDirections interface, so the private class never leaks to callers.
     */
    public fun deliveryProductConditions(productCode: String): NavDirections =
        NavToDeliveryVehicleProductConditions(productCode)
  }
}
