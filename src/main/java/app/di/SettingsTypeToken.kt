/*
 * Type key capturing SetSessionFlagUseCase for binding lookup by type.
 */
package app.di

import app.auth.passkey.SetSessionFlagUseCase
import gh.TypeReference

class SettingsTypeToken : TypeReference<SetSessionFlagUseCase>()
