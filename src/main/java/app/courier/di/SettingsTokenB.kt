/*
 * Fixes GetSettingsNavigatorUseCase, passed second, right after the dispatcher.
 */
package app.courier.di

import gh.TypeReference
import settings.GetSettingsNavigatorUseCase

class SettingsTokenB : TypeReference<GetSettingsNavigatorUseCase>()
