/*
 * Empty o_2 subclass with GetPhotoControlUrlUseCase as its type argument and no members.
 */
package app.di

import gh.o_2
import vehicle.GetPhotoControlUrlUseCase

class GetPhotoControlUrlUseCaseToken : o_2<GetPhotoControlUrlUseCase>()
