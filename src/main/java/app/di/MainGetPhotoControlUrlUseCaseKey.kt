/*
 * Subclasses o_2 with GetPhotoControlUrlUseCase, the same argument GetPhotoControlToken uses.
 */
package app.di

import vehicle.GetPhotoControlUrlUseCase
import gh.o_2

class MainGetPhotoControlUrlUseCaseKey : o_2<GetPhotoControlUrlUseCase>()
