package app.di

import app.usecase2.GetCurrencyNameUseCase
import org.kodein.type.TypeReference

/**
 * Internal token whose superType gives GetCurrencyNameUseCase for lookups.
 */
internal class GetCurrencyNameTypeToken : TypeReference<GetCurrencyNameUseCase>()
