/*
 * Captures ShouldShowCreatePasskeyScreenUseCase as a superclass type argument, which survives
 * erasure.
 */
package app.di

import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import app.di.types.TypeReference

class WalletTypeToken2 : TypeReference<ShouldShowCreatePasskeyScreenUseCase>()
