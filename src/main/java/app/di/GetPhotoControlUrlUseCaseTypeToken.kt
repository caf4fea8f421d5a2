/*
 * Empty o_2 subclass whose only content is its GetPhotoControlUrlUseCase type argument.
 */
package app.di

import gh.o_2
import vehicle.GetPhotoControlUrlUseCase

class GetPhotoControlUrlUseCaseTypeToken : o_2<GetPhotoControlUrlUseCase>()
