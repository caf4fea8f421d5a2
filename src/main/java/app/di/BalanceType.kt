/*
 * Empty subclass of o_2 carrying only the ClearSessionUseCase type argument.
 */
package app.di

import app.auth.passkey.ClearSessionUseCase
import gh.o_2

class BalanceType : o_2<ClearSessionUseCase>()
