/*
 * Subclasses o_2, fixing its type argument to ActiveValtaVanCounter.
 */
package app.di

import app.usecase.commissionprograms.ActiveValtaVanCounter
import gh.o_2

class MainActiveValtaVanCounterKey : o_2<ActiveValtaVanCounter>()
