/*
 * Subclassing TypeReference keeps ShouldLimitCourierDataUseCase readable as a runtime type
 * argument.
 */
package app.courier.di

import app.courier.usecase.ShouldLimitCourierDataUseCase
import typetoken.TypeReference

class ShouldLimitCourierDataUseCaseTypeReference : TypeReference<ShouldLimitCourierDataUseCase>()
