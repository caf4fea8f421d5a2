/*
 * Records SetLocaleUseCase as a superclass type argument kept past erasure.
 */
package app.courier.di

import gh.TypeReference
import profile.SetLocaleUseCase

class TypeTokenJ5 : TypeReference<SetLocaleUseCase>()
