/*
 * Subclasses o_2, fixing its type argument to GetPhotoControlUrlUseCase.
 */
package app.di

import vehicle.GetPhotoControlUrlUseCase
import gh.o_2

class GetPhotoControlToken : o_2<GetPhotoControlUrlUseCase>()
