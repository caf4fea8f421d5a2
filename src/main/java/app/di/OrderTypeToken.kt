package app.di

import app.usecase2.BalanceHistoryUseCase
import org.kodein.type.TypeReference

/**
 * Type key for BalanceHistoryUseCase, captured from the superclass signature.
 */
class OrderTypeToken : TypeReference<BalanceHistoryUseCase>()
