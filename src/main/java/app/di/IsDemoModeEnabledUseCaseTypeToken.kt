/*
 * Named TypeReference subclass fixing IsDemoModeEnabledUseCase as its generic argument.
 */
package app.di

import onboarding.IsDemoModeEnabledUseCase
import types.TypeReference

class IsDemoModeEnabledUseCaseTypeToken  : TypeReference<IsDemoModeEnabledUseCase>()
