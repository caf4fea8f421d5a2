/*
 * Records GetSettingsNavigatorUseCase in the generic supertype of this token.
 */
package di

import types.TypeReference
import settings.GetSettingsNavigatorUseCase

class GetSettingsNavigatorUseCaseToken : TypeReference<GetSettingsNavigatorUseCase>()
