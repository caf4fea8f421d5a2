/*
 * Subclasses types.TypeReference with GetPasskeyAssertionOptionsUseCase as fixed type argument.
 */
package app.di

import app.auth.passkey.GetPasskeyAssertionOptionsUseCase
import types.TypeReference

class GetPasskeyAssertionOptionsUseCaseTypeToken  : TypeReference<GetPasskeyAssertionOptionsUseCase>()
