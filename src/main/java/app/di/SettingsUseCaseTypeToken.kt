/*
 * Subclasses o_2 with SettingsUseCase, keeping that type argument past erasure.
 */
package app.di

import app.usecase2.SettingsUseCase
import gh.o_2

class SettingsUseCaseTypeToken : o_2<SettingsUseCase>()
