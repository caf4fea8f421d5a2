/*
 * Captures BalanceHistoryUseCase, the type ProviderNh constructs, as its argument.
 */
package app.di

import app.usecase2.BalanceHistoryUseCase
import types.TypeReference

class TypeTokenOh : TypeReference<BalanceHistoryUseCase>()
