/*
 * Narrows the active orders stream to delivery orders only. Failed results are filtered out, so
 * subscribers see only successes and never receive errors.
 */
package app.usecase2

import app.order5.DeliveryOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ObserveActiveDeliveryOrdersUseCase(
    private val observeActiveOrdersUseCase: ObserveActiveOrdersUseCase,
) {
    fun execute(): Flow<Result<List<DeliveryOrder>>> =
        observeActiveOrdersUseCase.execute()
            .filter { result -> result.isSuccess }
            .map { result ->
                Result.success(result.getOrThrow().filterIsInstance<DeliveryOrder>())
            }
}
