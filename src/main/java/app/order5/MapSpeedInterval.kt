/*
 * Tags the span from startIndex to endIndex with a TrafficLevel, and is compared and hashed on all
 * three fields.
 */
package app.order5

import app.domain.TrafficLevel

class MapSpeedInterval(
    val startIndex: Int,
    val endIndex: Int,
    val trafficLevel: TrafficLevel
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapSpeedInterval) return false

        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        if (trafficLevel != other.trafficLevel) return false

        return true
    }

    override fun hashCode(): Int {
        // The Int startIndex seeds the hash directly. The 31 * result steps may overflow, which
        // Int arithmetic wraps without error.
        var result = startIndex
        result = 31 * result + endIndex
        result = 31 * result + trafficLevel.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapSpeedInterval(startIndex=$startIndex, endIndex=$endIndex, trafficLevel=$trafficLevel)"
    }
}
