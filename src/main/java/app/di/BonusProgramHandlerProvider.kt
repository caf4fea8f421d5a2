package app.di

import app.tcp5.BonusProgramHandler
import gh.TypeReference

/**
 * Captures BonusProgramHandler; the argument is fixed here, not at a call site.
 */
class BonusProgramHandlerProvider : TypeReference<BonusProgramHandler>()
