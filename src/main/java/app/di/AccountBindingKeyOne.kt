package app.di

import app.usecase2.GetCurrentOrderEtaUseCase
import gh.o_2

/**
 * Subclassing keeps GetCurrentOrderEtaUseCase in the generic superclass signature despite erasure.
 */
class AccountBindingKeyOne : o_2<GetCurrentOrderEtaUseCase>()
