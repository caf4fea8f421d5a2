/*
 * Captures IsDemoModeEnabledUseCase; AboutFactory uses it to resolve its last argument.
 */
package app.di

import onboarding.IsDemoModeEnabledUseCase
import gh.TypeReference

class ValtaVanTypeToken : TypeReference<IsDemoModeEnabledUseCase>()
