/*
 * Type token for GetCourierRegionIdUseCase, the second lookup made by GooglePayFactory.
 */
package app.courier.di

import app.courier.usecase.GetCourierRegionIdUseCase
import types.TypeReference

class DependencyTokenQB: TypeReference<GetCourierRegionIdUseCase>()
