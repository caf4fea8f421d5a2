/*
 * Pins ClearLocalStorageUseCase as the TypeReference argument readable from this class's
 * supertype.
 */
package di

import types.TypeReference
import app.auth.passkey.ClearLocalStorageUseCase

class ClearLocalStorageUseCaseToken : TypeReference<ClearLocalStorageUseCase>()
