/*
 * A named subclass keeps GetSectorNameUseCase as its superclass type argument, readable at
 * runtime.
 */
package app.di

import app.usecase2.GetSectorNameUseCase
import gh.o_2

class GetSectorNameTypeToken : o_2<GetSectorNameUseCase>()
