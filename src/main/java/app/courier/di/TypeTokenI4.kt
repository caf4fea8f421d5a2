package app.courier.di

import app.courier.usecase.GetCourierActiveOrderIdUseCase
import org.kodein.type.TypeReference

/**
 * Keeps GetCourierActiveOrderIdUseCase's type argument after erasure via superType.
 */
class TypeTokenI4 : TypeReference<GetCourierActiveOrderIdUseCase>()
