/*
 * Captures GetCurrencyNameUseCase generically and is visible only inside this module.
 */
package app.di

import app.usecase2.GetCurrencyNameUseCase
import gh.TypeReference

internal class GetCurrencyNameTypeToken : TypeReference<GetCurrencyNameUseCase>()
