/*
 * Declares an empty o_2 subclass bound to the SetPasskeyScreenSkippedUseCase type argument.
 */
package app.di

import app.auth.passkey.SetPasskeyScreenSkippedUseCase
import gh.o_2

class SetPasskeyScreenSkippedUseCaseTypeReference : o_2<SetPasskeyScreenSkippedUseCase>()
