/*
 * Records GetCourierRegionIdUseCase for the second lookup in BindingK1, read via superType.
 */
package app.courier.di

import app.courier.usecase.GetCourierRegionIdUseCase
import gh.TypeReference

class TypeTokenK1B : TypeReference<GetCourierRegionIdUseCase>()
