package app.di

import app.usecase2.CurrentOrderEtaUseCase
import gh.o_2

/**
 * Subclassing keeps CurrentOrderEtaUseCase in the generic superclass signature despite erasure.
 */
class AccountBindingKeyOne : o_2<CurrentOrderEtaUseCase>()
