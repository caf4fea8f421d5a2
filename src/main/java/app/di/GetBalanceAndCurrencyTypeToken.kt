package app.di

import app.usecase2.GetBalanceAndCurrencyUseCase
import org.kodein.type.TypeReference

/**
 * Internal token whose superType gives GetBalanceAndCurrencyUseCase.
 */
internal class GetBalanceAndCurrencyTypeToken : TypeReference<GetBalanceAndCurrencyUseCase>()
