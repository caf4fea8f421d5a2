/*
 * Concrete subclass fixing TypeReference's generic argument to ObserveIdleStatusUseCase at
 * runtime.
 */
package app.di

import driver.idle.ObserveIdleStatusUseCase
import types.TypeReference

class TypeBinding50 : TypeReference<ObserveIdleStatusUseCase>() {
}
