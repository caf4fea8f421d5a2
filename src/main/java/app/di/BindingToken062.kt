/*
 * Subclassing TypeReference records ClearSessionUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.auth.passkey.ClearSessionUseCase
import gh.TypeReference

class BindingToken062 : TypeReference<ClearSessionUseCase>()
