/*
 * TypeReference subclass that pins GetCourierRegionIdUseCase as its type argument for lookups.
 */
package di

import app.courier.usecase.GetCourierRegionIdUseCase
import gh.TypeReference

class GetCourierRegionIdUseCaseToken : TypeReference<GetCourierRegionIdUseCase>()
