/*
 * Subclasses o_2 with GetDriverIdUseCase, keeping that type argument past erasure.
 */
package app.di

import app.usecase2.GetDriverIdUseCase
import gh.o_2

class GetDriverIdUseCaseTypeToken : o_2<GetDriverIdUseCase>()
