/*
 * Subclasses o_2 so that GetCurrencySymbolUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetCurrencySymbolUseCase
import gh.o_2

class UTypeToken : o_2<GetCurrencySymbolUseCase>()
