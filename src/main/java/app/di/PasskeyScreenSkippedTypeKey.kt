/*
 * Subclasses o_2 over SetPasskeyScreenSkippedUseCase and declares nothing else.
 */
package app.di

import app.auth.passkey.SetPasskeyScreenSkippedUseCase
import gh.o_2

class PasskeyScreenSkippedTypeKey : o_2<SetPasskeyScreenSkippedUseCase>()
