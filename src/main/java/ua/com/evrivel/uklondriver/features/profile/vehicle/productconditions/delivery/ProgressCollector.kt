/*
 * Relays each emitted check-mark style to the fragment's progress display: a present style is
 * shown as blocking progress, while null becomes the default style and is non-blocking.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery

import kotlinx.coroutines.flow.FlowCollector
import app.ui2.CheckMarkStyle

internal class ProgressCollector(
    private val fragment: DeliveryVehicleProductConditionsFragment
) : FlowCollector<CheckMarkStyle?> {

    // A null style means no progress is shown.
    override suspend fun emit(
        value: CheckMarkStyle?
    ) {
        fragment.showProgress(
            type = value ?: CheckMarkStyle.DEFAULT,
            isBlocking = value != null
        )
    }
}
