/*
 * Same GetSettingsNavigatorUseCase type argument as GetSettingsNavigatorToken, but a distinct
 * class.
 */
package app.di

import settings.GetSettingsNavigatorUseCase
import gh.o_2

class GetSettingsNavigatorToken2 : o_2<GetSettingsNavigatorUseCase>()
