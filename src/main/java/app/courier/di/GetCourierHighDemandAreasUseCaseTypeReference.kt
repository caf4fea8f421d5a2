package app.courier.di

import app.courier.usecase.GetCourierHighDemandAreasUseCase
import typetoken.TypeReference

/**
 * Type token for GetCourierHighDemandAreasUseCase, kept in the generic superclass signature.
 */
class GetCourierHighDemandAreasUseCaseTypeReference : TypeReference<GetCourierHighDemandAreasUseCase>()
