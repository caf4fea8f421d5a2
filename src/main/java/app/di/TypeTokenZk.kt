/*
 * Fixes GetSettingsNavigatorUseCase as the type argument of an o_2 subclass.
 */
package app.di

import settings.GetSettingsNavigatorUseCase
import gh.o_2

class TypeTokenZk : o_2<GetSettingsNavigatorUseCase>()
