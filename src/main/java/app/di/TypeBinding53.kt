/*
 * Subclassing keeps IsNeedShowTinVerificationDialogUseCase as TypeReference's type argument at
 * runtime.
 */
package app.di

import app.profile.IsNeedShowTinVerificationDialogUseCase
import types.TypeReference

class TypeBinding53 : TypeReference<IsNeedShowTinVerificationDialogUseCase>() {
}
