/*
 * Records GetCourierIdUseCase in its generic superclass, where it is kept at runtime despite
 * erasure.
 */
package app.courier.di

import app.courier.usecase.GetCourierIdUseCase
import gh.TypeReference

class TypeTokenH4 : TypeReference<GetCourierIdUseCase>()
