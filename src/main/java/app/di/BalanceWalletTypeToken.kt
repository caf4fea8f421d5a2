/*
 * Subclasses TypeReference with BalanceWalletUseCase fixed as its type argument.
 */
package app.di

import app.usecase2.BalanceWalletUseCase
import typetoken.TypeReference

class BalanceWalletTypeToken : TypeReference<BalanceWalletUseCase>()
