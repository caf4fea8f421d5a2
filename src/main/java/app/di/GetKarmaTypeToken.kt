/*
 * Subclassing with a concrete GetKarmaUseCase stores that argument in the generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetKarmaUseCase
import gh.o_2

class GetKarmaTypeToken : o_2<GetKarmaUseCase>()
