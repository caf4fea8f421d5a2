package app.di

import app.auth.passkey.SetSessionFlagUseCase
import org.kodein.type.TypeReference

/**
 * Type key for SetSessionFlagUseCase, read through superType at resolution time.
 */
class SettingsTypeToken : TypeReference<SetSessionFlagUseCase>()
