package di

import app.courier.usecase.GetCourierRegionIdUseCase
import org.kodein.type.TypeReference

/**
 * Type token that resolves GetCourierRegionIdUseCase with its generic type.
 */
class GetCourierRegionIdUseCaseToken : TypeReference<GetCourierRegionIdUseCase>()
