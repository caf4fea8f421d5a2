/*
 * Bodiless o_2 subclass parameterised with GetActiveBonusesUseCase.
 */
package app.di

import app.bonuses.GetActiveBonusesUseCase
import gh.o_2

internal class GetActiveBonusesUseCaseToken : o_2<GetActiveBonusesUseCase>()
