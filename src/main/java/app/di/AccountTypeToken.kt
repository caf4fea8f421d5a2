package app.di

import app.courier.usecase.CurrencyFormatUseCase
import gh.TypeReference

/**
 * Resolves CurrencyFormatUseCase. Only the type argument matters for lookup.
 */
class AccountTypeToken : TypeReference<CurrencyFormatUseCase>()
