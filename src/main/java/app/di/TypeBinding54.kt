/*
 * Concrete subclass fixing TypeReference's generic argument to
 * GetArchiveOrderPaymentTransactionsUseCase at runtime.
 */
package app.di

import app.usecase2.GetArchiveOrderPaymentTransactionsUseCase
import types.TypeReference

class TypeBinding54 : TypeReference<GetArchiveOrderPaymentTransactionsUseCase>() {
}
