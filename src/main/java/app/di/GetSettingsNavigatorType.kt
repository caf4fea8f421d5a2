/*
 * Subclasses o_2 with the fully qualified GetSettingsNavigatorUseCase as its argument.
 */
package app.di

import gh.o_2

class GetSettingsNavigatorType : o_2<settings.GetSettingsNavigatorUseCase>()
