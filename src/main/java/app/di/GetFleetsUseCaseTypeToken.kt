/*
 * o_2 subclass carrying app.usecase2.GetFleetsUseCase as its argument.
 */
package app.di

import app.usecase2.GetFleetsUseCase
import gh.o_2

class GetFleetsUseCaseTypeToken : o_2<GetFleetsUseCase>()
