/*
 * Backs the driver support-ticket API: paged ticket history, vehicle-addition and registration
 * tickets, generic tickets and account-deletion requests. Calls go through perform from
 * BaseRepository or through executeSilent, and mapper objects built per call turn the responses
 * into domain types. Two pieces of state are shared across calls: the history paging position
 * (offset and hasMore) and the cached deletion reasons. refreshData resets both, so the next
 * history call starts again at the first page and the next reasons call goes to the API.
 */
package order.repository

import accountdeletion.AccountDeletingReasonsMapper
import accountdeletion.AccountDeletingRequestMapper
import accountdeletion.AccountDeletingTicketMapper
import app.datasource.HostDependencies
import app.deleteaccount.DeleteAccountReasons
import app.dispatchers.IoDispatcher
import app.numeric.isTrue
import app.ticket2.Ticket
import app.ticket2.TicketHistory
import app.tickets.mapping.TicketCreateRequestMapper
import app.tickets.mapping.TicketListMapper
import app.tickets.mapping.VehicleAdditionTicketMapper
import app.driver2.DriverApi.AccountDeletionApi
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayRegistrationTicketRequestDto

// region Class
class TicketRepositoryImpl(dispatcher: IoDispatcher, dataProvider: HostDependencies) :
    BaseRepository(dispatcher, dataProvider), AccountDeletionApi {

    //region Field

    private var offset = 0
    /**
     * Once false, getTicketsHistory sends no more requests until a forced update or refreshData
     * resets it.
     */
    private var hasMore = true
    /**
     * Cached reasons; null means none are loaded yet or they were cleared.
     */
    private var reasons: DeleteAccountReasons? = null

    // endregion

    // region Public

    override suspend fun refreshData() {
        offset = 0
        hasMore = true
        clearDeleteAccountReasons()
    }

    override suspend fun getTicketsHistory(isNeedForciblyUpdate: Boolean): List<TicketHistory> {
        if (isNeedForciblyUpdate) {
            offset = 0
            hasMore = true
        }

        // Past the last page this returns an empty list with no network call.
        if (!hasMore) return emptyList()

        return perform {
            val response = getApiService().getTicketsHistory(LIMIT, offset)
            hasMore = isTrue(response.hasMoreItems)
            // Offset grows by LIMIT, not by the number of items returned, so pages start at 0, 10,
            // 20. It only grows after mapping succeeds, although hasMore has already been updated.
            TicketListMapper().toTickets(response.items).also { offset += LIMIT }
        }
    }

    override suspend fun deleteVehicleAddingTicket(ticketId: String) {
        executeSilent {
            getApiService().closeTicket(ticketId)
        }
    }

    override suspend fun getVehicleAdditionTicket(ticketId: String) = perform {
        VehicleAdditionTicketMapper().toTicket(getApiService().getVehicleAdditionTicket(ticketId))
    }

    override suspend fun getRegistrationTicketByPhone(phoneNumber: String): String = perform {
        // A response without a URL yields an empty string.
        getApiService().getRegistrationTicketByPhone(phoneNumber).url.orEmpty()
    }

    override suspend fun deleteRequestDeleteAccount(ticketId: String) {
        executeSilent {
            getApiService().deleteRequestDeleteAccount(ticketId)
        }
    }

    override fun setDeleteAccountReasons(reasons: DeleteAccountReasons) {
        this.reasons = reasons
    }

    override suspend fun requestDeleteAccount(ticketId: String, reasons: DeleteAccountReasons) =
        perform {
            val request = AccountDeletingRequestMapper().toRequestDto(reasons)
            getApiService().requestDeleteAccount(ticketId, request)
        }

    override suspend fun getDeleteAccountReasons(regionId: Int): DeleteAccountReasons {
        // The cache ignores regionId, so reasons loaded for region 1 are also returned for region
        // 2 until clearDeleteAccountReasons runs.
        return reasons ?: perform {
            val reasonsDto = getApiService().getDeleteAccountReasons(regionId)
            AccountDeletingReasonsMapper().toReasons(reasonsDto).also { reasons = it }
        }
    }

    override suspend fun getDeleteAccountStatus(ticketId: String) = perform {
        AccountDeletingTicketMapper().toTicketStatus(getApiService().getDeleteAccountStatus(ticketId))
    }

    override suspend fun getRegistrationTicket(phone: String, password: String) = perform {
        getApiService()
            .createRegistrationTicket(EvrivelDriverGatewayRegistrationTicketRequestDto(phone, password))
            .url.orEmpty()
    }

    override suspend fun sendTicket(ticket: Ticket) = perform {
        getApiService().sendTicket(TicketCreateRequestMapper().toRequest(ticket))
    }

    override fun clearDeleteAccountReasons() {
        reasons = null
    }

    /** Like perform, but a call that returns no body (KotlinNullPointerException) counts as done. */
    private suspend fun executeSilent(call: suspend () -> Unit) {
        // Only a KotlinNullPointerException is swallowed. Any other failure is rethrown after
        // passing through errorMapper.
        runCatching { call() }.onFailure { if (it !is KotlinNullPointerException) throw errorMapper.map(it) }
    }

    companion object {
        /**
         * Page size for history requests, and also the step by which offset advances.
         */
        private const val LIMIT = 10
    }

    // endregion
}
// endregion
