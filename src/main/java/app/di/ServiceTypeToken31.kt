/*
 * Captures GetActiveBonusFlowUseCase as the generic superclass argument, past type erasure.
 */
package app.di

import app.bonuses.GetActiveBonusFlowUseCase
import types.TypeReference

class ServiceTypeToken31 : TypeReference<GetActiveBonusFlowUseCase>()
