package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import app.usecase2.GetActiveOrderUseCase
import app.usecase2.GetActiveRideHailingOrderUseCase
import eh.j
import gh.d_2
import gh.r_2

class GetActiveOrderFactory : Function1<j, GetActiveOrderUseCase> {

    override fun invoke(scope: j): GetActiveOrderUseCase {
        // The ride-hailing use case comes first and the delivery use case second. Both come from
        // scope and must follow constructor order.
        return GetActiveOrderUseCase(
            scope.c().d(d_2(r_2.d(ActiveOrderRideHailingReference().a()), GetActiveRideHailingOrderUseCase::class.java), null),
            scope.c().d(d_2(r_2.d(ActiveOrderDeliveryReference().a()), GetActiveDeliveryOrderUseCase::class.java), null)
        )
    }
}
