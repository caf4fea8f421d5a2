/*
 * Keeps session state in memory: the selected order type, a payment encryption key and two boolean
 * flags, all reset by refreshData. The order type is loaded lazily through getSoundService() on
 * the first read, and every update is emitted on a shared flow. The flag read by isSessionFlagSet
 * is set true by clearSession and false by resetSessionFlag, while setSessionFlag writes the
 * separate value returned by isCreatePasskeyAvailable.
 */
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

    private var paymentEncryptionKey: String? = null
    private var showCreatePasskeyAfterLogin = false
    private var passkeyCreated = false
    private var selectedType: OrderType? = null
    /**
     * Created with default arguments, this flow has no replay and no buffer, so collectors that
     * start later do not get earlier values.
     */
    private val typeFlow = MutableSharedFlow<OrderType>()

    override suspend fun getEtherSortingType(): OrderType {
        return selectedType ?: run {
            val type = getSoundService().getDeliveryType()
            // The fetched type goes through updateSelectedType, so collectors of observeEtherSortingType also
            // see the initial value.
            updateSelectedType(type)
            type
        }
    }

    override suspend fun updateSelectedType(type: OrderType) {
        selectedType = type
        // emit suspends until every current collector has taken the value, because the flow has no
        // buffer.
        typeFlow.emit(type)
    }

    override suspend fun refreshData() {
        // Nothing is emitted here. The next getEtherSortingType call fetches again.
        selectedType = null
        paymentEncryptionKey = null
        showCreatePasskeyAfterLogin = false
        passkeyCreated = false
    }

    override fun resetSessionFlag() {
        passkeyCreated = false
    }

    override fun isSessionFlagSet(): Boolean {
        return passkeyCreated
    }

    override fun clearSession() {
        // After this call isSessionFlagSet returns true until resetSessionFlag or refreshData
        // runs.
        passkeyCreated = true
    }

    override fun getPaymentEncryptionKey(): String? {
        return paymentEncryptionKey
    }

    override fun isCreatePasskeyAvailable(): Boolean {
        return showCreatePasskeyAfterLogin
    }

    override fun observeEtherSortingType(): Flow<OrderType> {
        return typeFlow.asSharedFlow()
    }

    override fun savePaymentEncryptionKey(key: String?) {
        paymentEncryptionKey = key
    }

    /**
     * This writes showCreatePasskeyAfterLogin, not the passkeyCreated field that isSessionFlagSet
     * reads.
     */
    override fun setSessionFlag(value: Boolean) {
        showCreatePasskeyAfterLogin = value
    }
}
