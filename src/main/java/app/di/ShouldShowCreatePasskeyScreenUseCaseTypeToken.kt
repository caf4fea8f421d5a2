/*
 * DeleteAccountStatusFactory reads its type to look up ShouldShowCreatePasskeyScreenUseCase.
 */
package app.di

import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import types.TypeReference

class ShouldShowCreatePasskeyScreenUseCaseTypeToken : TypeReference<ShouldShowCreatePasskeyScreenUseCase>()
