/*
 * Subclassing TypeReference preserves CourierActiveOrderUseCase as a readable runtime type
 * argument.
 */
package app.courier.di

import app.courier.usecase.CourierActiveOrderUseCase
import typetoken.TypeReference

class CourierActiveOrderUseCaseTypeReference : TypeReference<CourierActiveOrderUseCase>()
