/*
 * Bodyless o_2 subclass declaring GetSectorsUseCase as its argument.
 */
package app.di

import app.usecase2.GetSectorsUseCase
import gh.o_2

class GetSectorsUseCaseTypeToken : o_2<GetSectorsUseCase>()
