/*
 * DemoOrderFinishedFactory uses DemoSettingsNavigatorTypeToken for this type instead.
 */
package app.di

import settings.GetSettingsNavigatorUseCase
import gh.o_2

class SettingsNavigatorTypeToken : o_2<GetSettingsNavigatorUseCase>()
