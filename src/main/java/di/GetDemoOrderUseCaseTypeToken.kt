/*
 * Subclasses o_2 with app.order.usecase.GetDemoOrderUseCase fixed as type argument.
 */
package di

import app.order.usecase.GetDemoOrderUseCase
import gh.o_2

class GetDemoOrderUseCaseTypeToken : o_2<GetDemoOrderUseCase>()
