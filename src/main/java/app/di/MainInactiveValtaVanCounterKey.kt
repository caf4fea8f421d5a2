/*
 * Subclasses o_2, fixing its type argument to InactiveValtaVanCounter.
 */
package app.di

import app.usecase.commissionprograms.InactiveValtaVanCounter
import gh.o_2

class MainInactiveValtaVanCounterKey : o_2<InactiveValtaVanCounter>()
