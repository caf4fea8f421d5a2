/*
 * Rebuilds the delivery vehicle product conditions screen's navigation argument from a Bundle. It
 * requires a non-null "product_code" string and throws IllegalArgumentException when the key is
 * absent.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeliveryVehicleProductConditionsFragmentArgs(val productCode: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryVehicleProductConditionsFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal its contents
            // with this module's classes.
            bundle.classLoader = DeliveryVehicleProductConditionsFragmentArgs::class.java.classLoader
            val productCode = if (bundle.containsKey("product_code")) {
                val productCode: String? = bundle.getString("product_code")
                // A key that is present but holds null also fails, here through requireNotNull.
                requireNotNull(productCode) { "Argument \"product_code\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"product_code\" is missing and does not have an android:defaultValue")
            }
            return DeliveryVehicleProductConditionsFragmentArgs(productCode)
        }
    }
}
