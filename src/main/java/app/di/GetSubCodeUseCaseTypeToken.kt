/*
 * Subclasses o_2 with GetSubCodeUseCase, keeping that type argument past erasure.
 */
package app.di

import app.cache.usecase.GetSubCodeUseCase
import gh.o_2

class GetSubCodeUseCaseTypeToken : o_2<GetSubCodeUseCase>()
