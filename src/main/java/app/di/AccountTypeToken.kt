package app.di

import app.courier.usecase.CurrencyFormatUseCase
import org.kodein.type.TypeReference

/**
 * Resolves CurrencyFormatUseCase. Only the type argument matters for lookup.
 */
class AccountTypeToken : TypeReference<CurrencyFormatUseCase>()
