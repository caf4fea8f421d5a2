/*
 * Declares another o_2 subclass bound to GetProfileValueUseCase, the same type argument as
 * GetProfileValueUseCaseTypeReference.
 */
package app.di

import app.usecase2.GetProfileValueUseCase
import gh.o_2

class GetProfileValueUseCaseAltTypeReference : o_2<GetProfileValueUseCase>()
