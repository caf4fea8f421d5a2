/*
 * Subclassing keeps GetCurrencySymbolUseCase in the o_2 superclass signature despite erasure.
 */
package app.di

import app.usecase2.GetCurrencySymbolUseCase
import gh.o_2

class ServiceBindingKeyFive : o_2<GetCurrencySymbolUseCase>()
