/*
 * Carries broadcast round timeout and the search mode used for distances.
 */
package app.driver.config

import app.domain.SearchMode

data class BroadcastConfig(val broadcastRoundTimeout: Int, val distanceSourceType: SearchMode)
