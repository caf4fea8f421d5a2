/*
 * An o_2 subclass typed to GetActiveBonusFlowUseCase, with no body.
 */
package app.di

import app.bonuses.GetActiveBonusFlowUseCase
import gh.o_2

internal class GetActiveBonusFlowUseCaseToken : o_2<GetActiveBonusFlowUseCase>()
