/*
 * Subclasses o_2 with app.usecase2.GetCurrencyNameUseCase fixed as type argument.
 */
package di

import app.usecase2.GetCurrencyNameUseCase
import gh.o_2

class GetCurrencyNameUseCaseTypeToken : o_2<GetCurrencyNameUseCase>()
