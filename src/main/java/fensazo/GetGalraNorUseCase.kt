/*
 * Polls the image API for one id once a minute and emits every non-null stream into a cold flow
 * that keeps polling until its collector is cancelled. Fetches run on the IO dispatcher, while
 * emission stays in the collector's context.
 */
package fensazo

import app.driver2.DriverApi
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class GetGalraNorUseCase(
    private val galraNorSection: DriverApi.CityImageStreamApi,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun fishingSpotStream(id: Int): Flow<InputStream> = flow {
        coroutineScope {
            // Ticks once a minute, the first tick right away
            val tickerChannel = ticker(delayMillis = 60_000L, initialDelayMillis = 0L)
            try {
                for (event in tickerChannel) {
                    val result = withContext(ioDispatcher) {
                        galraNorSection.getGalraNor(id)
                    }
                    if (result != null && isActive) {
                        emit(result)
                    }
                }
            } finally {
                // Stops the ticker's producer on any exit, including cancellation or a fetch that
                // throws.
                tickerChannel.cancel()
            }
        }
    }
}
