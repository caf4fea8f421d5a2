package app.courier.di

import app.courier.usecase.GetCourierCurrentOrderEtaUseCase
import typetoken.TypeReference

/**
 * This subclass keeps GetCourierCurrentOrderEtaUseCase readable as a runtime generic type
 * argument.
 */
class GetCourierCurrentOrderEtaUseCaseTypeReference : TypeReference<GetCourierCurrentOrderEtaUseCase>()
