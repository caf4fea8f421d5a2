/*
 * Concrete subclass fixing TypeReference's generic argument to SetSessionFlagUseCase at runtime.
 */
package app.di

import app.auth.passkey.SetSessionFlagUseCase
import types.TypeReference

class TypeBinding62 : TypeReference<SetSessionFlagUseCase>() {
}
