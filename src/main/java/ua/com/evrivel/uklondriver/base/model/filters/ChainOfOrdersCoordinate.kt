/*
 * An immutable latitude and longitude pair stored as single-precision floats.
 */
package ua.com.evrivel.uklondriver.base.model.filters

data class ChainOfOrdersCoordinate(
    val lat: Float,
    val lng: Float
)
