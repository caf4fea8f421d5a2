/*
 * Lists the body styles a vehicle's bodyType field can take.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

enum class VehicleBodyType {
    MINIVAN,
    COUPE,
    SEDAN,
    VAN,
    CROSSOVER,
    ESTATE,
    SPORT_VEHICLE,
    PICKUP,
    HATCHBACK
}
