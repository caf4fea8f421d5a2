/*
 * Subclasses TypeReference, fixing GetPhotoControlUrlUseCase as its type argument.
 */
package app.di

import typetoken.TypeReference
import vehicle.GetPhotoControlUrlUseCase

class GetPhotoControlUrlTypeToken : TypeReference<GetPhotoControlUrlUseCase>()
