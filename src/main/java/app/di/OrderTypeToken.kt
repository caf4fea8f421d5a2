/*
 * Type key capturing BalanceHistoryUseCase for binding lookup by type.
 */
package app.di

import app.usecase2.BalanceHistoryUseCase
import gh.TypeReference

class OrderTypeToken : TypeReference<BalanceHistoryUseCase>()
