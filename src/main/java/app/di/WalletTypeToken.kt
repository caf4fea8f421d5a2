/*
 * Type key capturing SetPasskeyScreenSkippedUseCase for binding lookup by type.
 */
package app.di

import app.auth.passkey.SetPasskeyScreenSkippedUseCase
import gh.TypeReference

class WalletTypeToken : TypeReference<SetPasskeyScreenSkippedUseCase>()
