/*
 * Implements the function type (j) -> AcceptOfferOrderUseCase, so an instance can be passed
 * anywhere such a function is expected. invoke resolves OrderAcceptanceApi, OrderStoreApi and
 * GetActiveOrderUseCase from the scope argument one after another, and then hands all three to the
 * use case constructor.
 */
package di

import acceptorder.AcceptOfferOrderUseCase
import app.driver2.DriverApi
import app.usecase2.GetActiveOrderUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// DI helper class
class AcceptOfferOrderUseCaseProvider : (j) -> AcceptOfferOrderUseCase {
    override fun invoke(scope: j): AcceptOfferOrderUseCase {
        val container = scope.c()
        // The object expression is an anonymous o_2 subclass with OrderAcceptanceApi as its
        // superclass argument. A new instance of it is created on every invoke call.
        val orderAcceptanceApiKey = d_2(
            r_2.d(object : o_2<DriverApi.OrderAcceptanceApi>() {}.a()),
            DriverApi.OrderAcceptanceApi::class.java
        )
        val orderAcceptanceApi: DriverApi.OrderAcceptanceApi = container.d(orderAcceptanceApiKey, null)
        val container2 = scope.c()
        val orderStoreApiKey = d_2(
            r_2.d(object : o_2<DriverApi.OrderStoreApi>() {}.a()),
            DriverApi.OrderStoreApi::class.java
        )
        val orderStoreApi: DriverApi.OrderStoreApi = container2.d(orderStoreApiKey, null)
        val container3 = scope.c()
        val getActiveOrderUseCaseKey = d_2(
            r_2.d(object : o_2<GetActiveOrderUseCase>() {}.a()),
            GetActiveOrderUseCase::class.java
        )
        val getActiveOrderUseCase: GetActiveOrderUseCase = container3.d(getActiveOrderUseCaseKey, null)
        return AcceptOfferOrderUseCase(orderAcceptanceApi, orderStoreApi, getActiveOrderUseCase)
    }
}
