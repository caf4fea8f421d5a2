/*
 * Subclasses o_2 with usecases.WhoMeUseCase fixed as its type argument.
 */
package di

import gh.o_2
import usecases.WhoMeUseCase

class WhoMeUseCaseTypeToken : o_2<WhoMeUseCase>()
