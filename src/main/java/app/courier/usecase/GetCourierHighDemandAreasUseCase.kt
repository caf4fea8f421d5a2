/*
 * Polls the city image API once a minute for one region and exposes the results as a cold flow of
 * byte arrays wrapped in Result. The first request fires immediately. Each fetch runs on the
 * injected dispatcher, and a null image is dropped without emitting.
 */
package app.courier.usecase

import app.driver2.DriverApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCourierHighDemandAreasUseCase(
    private val galraNorSection: DriverApi.CityImageApi,
    private val ioDispatcher: CoroutineDispatcher,
) {
    operator fun invoke(regionId: Int): Flow<Result<ByteArray>> = flow {
        // coroutineScope supplies the scope whose isActive is checked before a success is emitted.
        coroutineScope {
            // Reloads the image on every tick; a failure is emitted and polling goes on.
            ticker(delayMillis = ONE_MINUTE_MILLIS, initialDelayMillis = 0).consumeEach { tick ->
                runCatching {
                    // Only the fetch moves to the IO dispatcher; emit stays in the collector's
                    // context, as flow requires.
                    withContext(ioDispatcher) {
                        galraNorSection.getGalraNor(regionId)
                    }
                }.onFailure {
                    emit(Result.failure(it))
                }.onSuccess { image ->
                    if (image != null && isActive) {
                        emit(Result.success(image))
                    }
                }
            }
        }
    }

    private companion object {
        private const val ONE_MINUTE_MILLIS = 60_000L
    }
}
