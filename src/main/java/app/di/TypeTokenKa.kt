/*
 * Records OpenSettingsUseCase as its o_2 superclass's type argument.
 */
package app.di

import gh.o_2
import settings.OpenSettingsUseCase

class TypeTokenKa : o_2<OpenSettingsUseCase>()
