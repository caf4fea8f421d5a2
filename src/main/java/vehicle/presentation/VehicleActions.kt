/*
 * A contract of two methods: onVehicleRefresh, and setLoading with a loading flag.
 */
package vehicle.presentation

interface VehicleActions {

    fun onVehicleRefresh()

    fun setLoading(isLoading: Boolean)
}
