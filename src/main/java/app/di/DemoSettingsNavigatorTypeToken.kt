/*
 * Subclass of o_2 over GetSettingsNavigatorUseCase, with no body.
 */
package app.di

import settings.GetSettingsNavigatorUseCase
import gh.o_2

class DemoSettingsNavigatorTypeToken : o_2<GetSettingsNavigatorUseCase>()
