/*
 * Declares SetPasskeyScreenSkippedUseCase as the o_2 generic type argument.
 */
package app.di

import app.auth.passkey.SetPasskeyScreenSkippedUseCase
import gh.o_2

class SetPasskeyScreenSkippedUseCaseTypeToken : o_2<SetPasskeyScreenSkippedUseCase>()
