/*
 * Holds the tracking number items; as a data class, equal lists give equal states.
 */
package trackingnumbers

import app.order5.TrackingNumberItem

data class TrackingNumbersState(val trackingNumbers: List<TrackingNumberItem>)
