/*
 * Subclassing preserves GetActiveBonusesUseCase in the superclass signature, despite type erasure.
 */
package app.di

import app.bonuses.GetActiveBonusesUseCase
import types.TypeReference

class ServiceTypeToken12 : TypeReference<GetActiveBonusesUseCase>()
