/*
 * Concrete subclass fixing TypeReference's generic argument to IsNeedToShowNewYearGraphicsUseCase.
 */
package app.di

import app.usecase2.IsNeedToShowNewYearGraphicsUseCase
import types.TypeReference

class TypeBinding06 : TypeReference<IsNeedToShowNewYearGraphicsUseCase>() {
}
