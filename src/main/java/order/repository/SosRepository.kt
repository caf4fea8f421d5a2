/*
 * Reports driver emergencies to the API and queues SosInfo items from the preferences'
 * address-search flow. Each queued item is announced by an empty signal on a shared flow. The
 * subscription starts in init on the base scope. Each item is offered to the queue before the
 * signal is emitted, so a consumer woken by the signal finds it through pollSosInfo. clearData
 * empties the queue but leaves the subscription running.
 */
package order.repository

import app.datasource.HostDependencies
import app.domain.OrderKind
import app.sos2.SosInfo
import app.driver2.DriverApi.OrderTypeApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import mapping.EmergencyRequestFactory
import java.util.LinkedList
import java.util.Queue

class SosRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), OrderTypeApi {

    private val sosQueue: Queue<SosInfo> = LinkedList()
    /**
     * With no replay or buffer, a signal emitted while nobody collects is lost, but the item stays
     * queued.
     */
    private val sosFlow = MutableSharedFlow<Unit>()

    init {
        subscribeOnDataFlow()
    }

    private suspend fun updateSosInfo(sosInfo: SosInfo) {
        sosQueue.offer(sosInfo)
        sosFlow.emit(Unit)
    }

    override suspend fun sendSos(regionId: Int?, orderId: String?, orderType: OrderKind?) {
        try {
            val request = EmergencyRequestFactory()
                .createEmergencyRequest(regionId, orderId, orderType)
            getApiService().reportDriverEmergency(request)
        } catch (e: Throwable) {
            // A mapped error goes through the mapper once more before it is thrown.
            val error = when (e) {
                is KotlinNullPointerException -> return
                else -> try {
                    getErrorMapper().map(e)
                } catch (mappingError: Throwable) {
                    // If mapping itself fails, that failure is what gets mapped next.
                    mappingError
                }
            }
            throw getErrorMapper().map(error)
        }
    }

    private fun subscribeOnDataFlow() {
        getScope().launch {
            getPreferences().getAddressSearch().collect(::updateSosInfo)
        }
    }

    override fun getSosFlow(): SharedFlow<Unit> = sosFlow.asSharedFlow()

    override suspend fun clearData() {
        sosQueue.clear()
    }

    /**
     * Returns null when the queue is empty.
     */
    override fun pollSosInfo(): SosInfo? = sosQueue.poll()
}
