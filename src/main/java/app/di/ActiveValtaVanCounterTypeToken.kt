package app.di

import app.usecase.commissionprograms.ActiveValtaVanCounter
import gh.o_2

/**
 * ActiveValtaVanCounter lives in the superclass signature, surviving erasure.
 */
class ActiveValtaVanCounterTypeToken : o_2<ActiveValtaVanCounter>()
