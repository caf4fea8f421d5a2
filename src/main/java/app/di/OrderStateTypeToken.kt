package app.di

import app.order.usecase.GetDemoOrderUseCase
import org.kodein.type.TypeReference

/**
 * Type key for GetDemoOrderUseCase, kept past erasure by subclassing.
 */
class OrderStateTypeToken : TypeReference<GetDemoOrderUseCase>()
