/*
 * Subclassing TypeReference keeps GetCourierTrackingNumbersUseCase as a readable runtime type
 * argument.
 */
package app.courier.di

import app.courier.usecase.GetCourierTrackingNumbersUseCase
import typetoken.TypeReference

class GetCourierTrackingNumbersUseCaseTypeReference : TypeReference<GetCourierTrackingNumbersUseCase>()
