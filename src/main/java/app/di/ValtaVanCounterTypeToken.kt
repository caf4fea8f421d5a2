package app.di

import app.usecase.commissionprograms.InactiveValtaVanCounter
import typetoken.TypeReference

/**
 * Names InactiveValtaVanCounter, the type its provider returns.
 */
class ValtaVanCounterTypeToken : TypeReference<InactiveValtaVanCounter>()
