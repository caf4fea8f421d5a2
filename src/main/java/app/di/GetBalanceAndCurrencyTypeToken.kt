/*
 * Internal TypeReference subclass carrying GetBalanceAndCurrencyUseCase as its generic argument.
 */
package app.di

import app.usecase2.GetBalanceAndCurrencyUseCase
import gh.TypeReference

internal class GetBalanceAndCurrencyTypeToken : TypeReference<GetBalanceAndCurrencyUseCase>()
