/*
 * Fixes ClearLocalStorageUseCase, the last argument SettingsProvider passes, despite the letter A.
 */
package app.courier.di

import app.auth.passkey.ClearLocalStorageUseCase
import gh.TypeReference

class SettingsTokenA : TypeReference<ClearLocalStorageUseCase>()
