/*
 * Fixes IsDemoModeEnabledUseCase as the type argument of this o_2 subclass.
 */
package app.di

import gh.o_2
import onboarding.IsDemoModeEnabledUseCase

class ProviderTokenA1 : o_2<IsDemoModeEnabledUseCase>()
