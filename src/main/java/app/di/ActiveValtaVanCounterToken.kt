/*
 * Subclasses o_2 with type argument ActiveValtaVanCounter and adds no members.
 */
package app.di

import app.usecase.commissionprograms.ActiveValtaVanCounter
import gh.o_2

public class ActiveValtaVanCounterToken : o_2<ActiveValtaVanCounter>()
