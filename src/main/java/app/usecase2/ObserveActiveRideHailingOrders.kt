/*
 * Re-emits successful active-order lists with only the Order2 entries kept, and drops failed
 * results.
 */
package app.usecase2

import app.order5.Order2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ObserveActiveRideHailingOrders(
    private val observeActiveOrdersUseCase: ObserveActiveOrdersUseCase,
) {

    /**
     * getOrThrow cannot throw here because failures are filtered out first, and a list with no
     * Order2 becomes an empty success.
     */
    fun observeActiveOrders(): Flow<Result<List<Order2>>> {
        return observeActiveOrdersUseCase.execute()
            .filter { it.isSuccess }
            .map { result ->
                Result.success(result.getOrThrow().filterIsInstance<Order2>())
            }
    }
}
