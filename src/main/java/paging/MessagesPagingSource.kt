/*
 * Loads carrier notifications of one fixed notification type for Paging, one page at a time, keyed
 * by a String cursor. Each load asks for 20 items at the cursor and only moves forward. Any
 * exception becomes an Error through the error mapper.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.driver.DriverGatewayApi
import app.error.ErrorMapper
import app.logging2.Logger2
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationDto

class MessagesPagingSource(
    private val remoteDataProvider: DriverGatewayApi,
    private val errorHandler: ErrorMapper,
    private val notificationType: String
) : PagingSource<String, EvrivelDriverGatewayDtoCarrierNotificationDto>() {

	override suspend fun load(params: LoadParams<String>): LoadResult<String, EvrivelDriverGatewayDtoCarrierNotificationDto> {
		return try {
			val nextKey = params.key
			val res = remoteDataProvider.getMessages(
				notificationType = notificationType,
				limit = 20,
				cursor = nextKey
			)
			// Only a null cursor ends paging here. Any other value, even one seen before, is used
			// as the next key.
			val endOfPaginationReached = res.nextCursor == null
			Logger2.instance.logVerbose(
				"MessagesPagingSource cursor: $nextKey," +
						" endOfPaginationReached: $endOfPaginationReached" +
						",response.nextCursor: ${res.nextCursor}")
			LoadResult.Page(
				data = res.items ?: emptyList(),
				prevKey = null,
				nextKey = if (endOfPaginationReached) null else res.nextCursor
			)
		} catch (ex: Exception) {
			LoadResult.Error(errorHandler.mapThrowable(ex))
		}
	}

	/**
	 * Returning null means a refresh reloads from a null cursor, not near the visible items.
	 */
	override fun getRefreshKey(state: PagingState<String, EvrivelDriverGatewayDtoCarrierNotificationDto>): String? = null
}
