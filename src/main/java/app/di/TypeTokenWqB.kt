/*
 * Named o_2 subclass that fixes OpenSettingsUseCase as its reflected type argument.
 */
package app.di

import gh.o_2
import settings.OpenSettingsUseCase

class TypeTokenWqB : o_2<OpenSettingsUseCase>()
