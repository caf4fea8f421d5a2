/*
 * Concrete subclass fixing TypeReference's generic argument to TrackingNumbersUseCase at runtime.
 */
package app.di

import app.usecase2.TrackingNumbersUseCase
import types.TypeReference

class TypeBinding46 : TypeReference<TrackingNumbersUseCase>() {
}
