/*
 * Subclasses o_2 with SetPasskeyScreenSkippedUseCase as its type argument, adding nothing.
 */
package app.di

import app.auth.passkey.SetPasskeyScreenSkippedUseCase
import gh.o_2

internal class ProfileWalletTypeKey : o_2<SetPasskeyScreenSkippedUseCase>()
