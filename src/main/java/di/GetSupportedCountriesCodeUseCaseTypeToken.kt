/*
 * Subclasses o_2 with GetSupportedCountriesCodeUseCase fixed as its type argument.
 */
package di

import app.usecase2.GetSupportedCountriesCodeUseCase
import gh.o_2

class GetSupportedCountriesCodeUseCaseTypeToken : o_2<GetSupportedCountriesCodeUseCase>()
