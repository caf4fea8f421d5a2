/*
 * o_2<GetSettingsNavigatorUseCase> subclass; GetSettingsNavigatorToken2 is a separate class with
 * the same type argument.
 */
package app.di

import settings.GetSettingsNavigatorUseCase
import gh.o_2

class GetSettingsNavigatorToken : o_2<GetSettingsNavigatorUseCase>()
