/*
 * Concrete subclass fixing TypeReference's generic argument to ObserveOrderEtaUseCase at runtime.
 */
package app.di

import app.usecase2.ObserveOrderEtaUseCase
import types.TypeReference

class TypeBinding30 : TypeReference<ObserveOrderEtaUseCase>() {
}
