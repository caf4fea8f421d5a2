/*
 * Type token keeping CourierAvailableProductsUseCase readable as a runtime type argument.
 */
package app.courier.di

import app.di.type.TypeReference
import courier.products.CourierAvailableProductsUseCase

class CourierAvailableProductsUseCaseRef : TypeReference<CourierAvailableProductsUseCase>()
