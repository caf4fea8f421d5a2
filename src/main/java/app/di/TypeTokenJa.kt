/*
 * Holds GetSettingsNavigatorUseCase in a generic superclass signature that survives erasure.
 */
package app.di

import gh.o_2
import settings.GetSettingsNavigatorUseCase

class TypeTokenJa : o_2<GetSettingsNavigatorUseCase>()
