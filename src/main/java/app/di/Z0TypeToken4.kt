/*
 * Subclasses o_2 so that GetSupportedCountriesCodeUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetSupportedCountriesCodeUseCase
import gh.o_2

class Z0TypeToken4 : o_2<GetSupportedCountriesCodeUseCase>()
