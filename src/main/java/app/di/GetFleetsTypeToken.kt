/*
 * A named subclass keeps GetFleetsUseCase as its superclass type argument, readable at runtime.
 */
package app.di

import app.usecase2.GetFleetsUseCase
import gh.o_2

class GetFleetsTypeToken : o_2<GetFleetsUseCase>()
