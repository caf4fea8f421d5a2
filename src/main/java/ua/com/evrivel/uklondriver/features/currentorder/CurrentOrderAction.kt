/*
 * Serializable actions for the current order; ChangeStatus carries a target status, either ARRIVED
 * or COMPLETED, and data-class equality compares that status.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

interface CurrentOrderAction : Serializable {

    @StabilityInferred(parameters = 1)
    data class ChangeStatus(val toStatus: OrderStatus) : CurrentOrderAction {
        enum class OrderStatus {
            ARRIVED, COMPLETED
        }
    }

}
