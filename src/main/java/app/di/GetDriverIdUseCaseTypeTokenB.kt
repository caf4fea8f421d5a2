/*
 * Same type argument as GetDriverIdUseCaseTypeToken, declared as a separate class.
 */
package app.di

import app.usecase2.GetDriverIdUseCase
import gh.o_2

class GetDriverIdUseCaseTypeTokenB : o_2<GetDriverIdUseCase>()
