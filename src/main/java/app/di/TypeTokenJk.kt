/*
 * Keeps GetCurrencySymbolUseCase in its generic superclass signature past erasure.
 */
package app.di

import app.usecase2.GetCurrencySymbolUseCase
import gh.o_2

class TypeTokenJk : o_2<GetCurrencySymbolUseCase>()
