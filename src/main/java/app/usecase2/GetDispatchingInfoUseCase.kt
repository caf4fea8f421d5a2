package app.usecase2

import app.driver2.DriverApi
import app.whome.ProfileInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * combine waits until both flows have emitted once, then re-emits whenever either source emits.
 */
class GetDispatchingInfoUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
    private val vehicleSection: DriverApi.VehicleApi2,
) {

    // Profile info is emitted only while a vehicle is present, otherwise null.
    suspend fun execute(): Flow<ProfileInfo?> = combine(
        profileInfoSection.profileInfoUpdates(),
        vehicleSection.observeVehicle()
    ) { profile, vehicle -> if (vehicle == null) null else profile }
}
