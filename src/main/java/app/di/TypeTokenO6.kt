/*
 * Captures GetProfileValueUseCase by fixing TypeReference's generic parameter.
 */
package app.di

import app.usecase2.GetProfileValueUseCase
import types.TypeReference

class TypeTokenO6 : TypeReference<GetProfileValueUseCase>()
