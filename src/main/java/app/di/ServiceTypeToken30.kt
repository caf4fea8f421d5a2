/*
 * Subclassing records PasskeyAuthUseCase in the superclass signature, which erasure would drop.
 */
package app.di

import app.auth.passkey.PasskeyAuthUseCase
import types.TypeReference

class ServiceTypeToken30 : TypeReference<PasskeyAuthUseCase>()
