/*
 * Declares an empty o_2 subclass bound to SettingsUseCase, the type that CachedServiceFactory
 * produces.
 */
package app.di

import app.usecase2.SettingsUseCase
import gh.o_2

class SettingsUseCaseTypeReference : o_2<SettingsUseCase>()
