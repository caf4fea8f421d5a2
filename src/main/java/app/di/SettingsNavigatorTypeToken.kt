/*
 * A named subclass keeps GetSettingsNavigatorUseCase as its superclass type argument at runtime.
 */
package app.di

import gh.o_2
import settings.GetSettingsNavigatorUseCase

class SettingsNavigatorTypeToken : o_2<GetSettingsNavigatorUseCase>()
