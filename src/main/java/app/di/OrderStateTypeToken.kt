/*
 * Type key capturing GetDemoOrderUseCase for binding lookup by type.
 */
package app.di

import app.order.usecase.GetDemoOrderUseCase
import gh.TypeReference

class OrderStateTypeToken : TypeReference<GetDemoOrderUseCase>()
