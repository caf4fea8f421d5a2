/*
 * Fixes GetActiveBonusFlowUseCase as the o_2 type argument in a named subclass.
 */
package app.di

import app.bonuses.GetActiveBonusFlowUseCase
import gh.o_2

class LoyaltyBindingKeyOne : o_2<GetActiveBonusFlowUseCase>()
