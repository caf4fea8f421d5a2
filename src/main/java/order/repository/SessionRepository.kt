package order.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.datasource.HostDependencies
import app.domain.OrderType
import app.driver2.DriverApi.DriverTypeApi

class SessionRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), DriverTypeApi {

    private var etherSortingKey: String? = null
    private var sortingEnabled = false
    private var sortingChangePending = false
    private var selectedType: OrderType? = null
    private val typeFlow = MutableSharedFlow<OrderType>()

    override suspend fun getSelectedEtherSortingType(): OrderType {
        // The first call fetches the type and caches it. Later calls return the cached type until
        // refreshData clears it.
        return selectedType ?: run {
            val type = getSoundService().getDeliveryType()
            // The fetched type goes through updateSelectedType, so collectors of getTypeFlow also
            // see the initial value.
            updateSelectedType(type)
            type
        }
    }

    override suspend fun updateSelectedType(type: OrderType) {
        selectedType = type
        // The flow has no replay or buffer. The emit suspends until current collectors take the
        // value. If nobody is collecting, the value is dropped.
        typeFlow.emit(type)
    }

    override suspend fun refreshData() {
        // Nothing is emitted here. The next getSelectedEtherSortingType call fetches again.
        selectedType = null
        etherSortingKey = null
        sortingEnabled = false
        sortingChangePending = false
    }

    override fun clearSortingChangePending() {
        sortingChangePending = false
    }

    override fun isSortingChangePending(): Boolean {
        return sortingChangePending
    }

    override fun markSortingChangePending() {
        sortingChangePending = true
    }

    override fun getEtherSortingKey(): String? {
        return etherSortingKey
    }

    override fun isSortingEnabled(): Boolean {
        return sortingEnabled
    }

    override fun getTypeFlow(): Flow<OrderType> {
        return typeFlow.asSharedFlow()
    }

    override fun setEtherSortingKey(key: String?) {
        etherSortingKey = key
    }

    override fun setSortingEnabled(enabled: Boolean) {
        sortingEnabled = enabled
    }
}
