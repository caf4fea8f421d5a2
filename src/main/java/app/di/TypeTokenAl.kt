/*
 * Typed to OpenSettingsUseCase from settings; declares no members.
 */
package app.di

import settings.OpenSettingsUseCase
import gh.o_2

class TypeTokenAl : o_2<OpenSettingsUseCase>()
