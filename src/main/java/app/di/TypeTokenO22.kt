/*
 * Captures ShouldShowCreatePasskeyScreenUseCase through a fixed TypeReference superclass argument.
 */
package app.di

import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import types.TypeReference

class TypeTokenO22 : TypeReference<ShouldShowCreatePasskeyScreenUseCase>()
