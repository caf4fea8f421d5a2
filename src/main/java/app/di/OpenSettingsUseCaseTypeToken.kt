/*
 * Subclasses o_2 with settings.OpenSettingsUseCase fixed as its type argument.
 */
package app.di

import settings.OpenSettingsUseCase
import gh.o_2

class OpenSettingsUseCaseTypeToken : o_2<OpenSettingsUseCase>()
