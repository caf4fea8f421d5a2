/*
 * Concrete subclass fixing TypeReference's generic argument to GetBalanceByWalletIdUseCase at
 * runtime.
 */
package app.di

import app.usecase2.GetBalanceByWalletIdUseCase
import types.TypeReference

class TypeBinding26 : TypeReference<GetBalanceByWalletIdUseCase>() {
}
