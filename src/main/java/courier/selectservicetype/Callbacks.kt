/*
 * Groups the exit, service-type click and continue handlers that a screen calls;
 * ServiceTypeCallbacks is another name for the same class.
 */
package courier.selectservicetype

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.ServiceType

data class Callbacks(
    val onExitPressed: () -> Unit,
    val onServiceTypeClick: (ServiceType) -> Unit,
    val onContinueClick: () -> Unit,
)

typealias ServiceTypeCallbacks = Callbacks
