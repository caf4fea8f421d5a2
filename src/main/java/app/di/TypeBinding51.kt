/*
 * Subclassing keeps GetDriverRestrictionsUseCase as TypeReference's type argument, surviving
 * generic erasure.
 */
package app.di

import app.usecase2.GetDriverRestrictionsUseCase
import types.TypeReference

class TypeBinding51 : TypeReference<GetDriverRestrictionsUseCase>() {
}
