package app.di

import app.usecase.commissionprograms.GetActiveValtaVanUseCase
import gh.o_2

/**
 * Subclassing keeps GetActiveValtaVanUseCase in the superclass signature despite erasure.
 */
class BonusBindingKeyOne : o_2<GetActiveValtaVanUseCase>()
