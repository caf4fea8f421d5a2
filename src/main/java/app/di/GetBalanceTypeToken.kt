/*
 * Subclassing with a concrete GetBalanceUseCase stores that argument in the generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetBalanceUseCase
import gh.o_2

class GetBalanceTypeToken : o_2<GetBalanceUseCase>()
