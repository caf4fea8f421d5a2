package courier

import app.driver2.DriverApi
import app.datasource.HostDependencies
import order.repository.BaseRepository
import kotlinx.coroutines.CoroutineDispatcher
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoCourierEmergencyCourierEmergencyRequestDto

class CourierSosRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), DriverApi.OrderAssignmentApi, DriverApi.CourierSosApi {

    override suspend fun sendSos(regionId: Int, orderId: String) {
        // A failure of type KotlinNullPointerException is treated as success and the call returns normally. Any other
        // failure reaches the caller as an errorMapper-mapped exception.
        runCatching {
            apiService.reportCourierEmergency(
                EvrivelCourierGatewayDtoCourierEmergencyCourierEmergencyRequestDto(
                    regionId,
                    orderId,
                ),
            )
        }.recoverCatching { e ->
            // This failure type counts as a successful request
            if (e !is KotlinNullPointerException) {
                throw errorMapper.map(e)
            }
        }.onFailure { e ->
            throw errorMapper.map(e)
        }
    }
}
