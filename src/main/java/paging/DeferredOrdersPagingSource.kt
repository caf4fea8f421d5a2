/*
 * Loads deferred orders for Paging, one page at a time, from the driver gateway, keyed by a Long
 * cursor that the server returns. Each load asks for 10 orders at the given cursor and builds a
 * page that only moves forward. Any exception becomes an Error through the error mapper.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.driver.DriverGatewayApi
import app.error.ErrorMapper
import app.logging2.Logger2
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderDeferredOrderDto

class DeferredOrdersPagingSource(
    private val remoteDataProvider: DriverGatewayApi,
    private val errorHandler: ErrorMapper
) : PagingSource<Long, EvrivelDriverGatewayDtoOrderDeferredOrderDto>() {

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, EvrivelDriverGatewayDtoOrderDeferredOrderDto> {
        return try {
            // On the first load this is null unless an initial key was given, and it is passed to
            // the request as the cursor.
            val nextKey = params.key
            val res = remoteDataProvider.getDeferredOrders(
                cursor = nextKey,
                limit = 10
            )
            // A missing or zero cursor marks the last page
            val endOfPaginationReached = res.nextCursor == null || res.nextCursor == 0L
            Logger2.instance.logVerbose("DeferredOrdersPagingSource cursor: $nextKey ," +
                    "endOfPaginationReached: $endOfPaginationReached"
            )
            LoadResult.Page(
                data = res.orderList ?: emptyList(),
                prevKey = null,
                nextKey = if (endOfPaginationReached) null else res.nextCursor
            )
        } catch (ex: Exception) {
            LoadResult.Error(errorHandler.mapThrowable(ex))
        }
    }

    /**
     * Returning null means a refresh reloads with a null key instead of near the items currently
     * in view.
     */
    override fun getRefreshKey(state: PagingState<Long, EvrivelDriverGatewayDtoOrderDeferredOrderDto>): Long? = null

}
