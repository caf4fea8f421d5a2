package app.di

import app.usecase.commissionprograms.InactiveValtaVanCounter
import gh.o_2

/**
 * Bodyless subclass recording InactiveValtaVanCounter as its generic superclass argument.
 */
class InactiveValtaVanCounterTypeToken : o_2<InactiveValtaVanCounter>()
