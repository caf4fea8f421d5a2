/*
 * Concrete subclass pinning TypeReference's type argument to PasskeyAuthUseCase at runtime.
 */
package app.di

import app.auth.passkey.PasskeyAuthUseCase
import types.TypeReference

class TypeBinding04 : TypeReference<PasskeyAuthUseCase>() {
}
