/*
 * Records GetDemoOrderUseCase as the concrete TypeReference argument of this class.
 */
package di

import types.TypeReference
import app.order.usecase.GetDemoOrderUseCase

class GetDemoOrderUseCaseToken : TypeReference<GetDemoOrderUseCase>()
