/*
 * Type token keeping GetCourierFleetsUseCase readable as a runtime type argument.
 */
package app.courier.di

import app.courier.usecase.GetCourierFleetsUseCase
import app.di.type.TypeReference

class GetCourierFleetsUseCaseRef : TypeReference<GetCourierFleetsUseCase>()
