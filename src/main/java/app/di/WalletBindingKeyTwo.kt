/*
 * Subclassing keeps GetSettingsNavigatorUseCase in the o_2 superclass signature despite erasure.
 */
package app.di

import gh.o_2
import settings.GetSettingsNavigatorUseCase

class WalletBindingKeyTwo : o_2<GetSettingsNavigatorUseCase>()
