/*
 * Captures BonusProgramHandler as a TypeReference argument; internal limits use to this module.
 */
package app.di

import app.tcp5.BonusProgramHandler
import gh.TypeReference

internal class BonusProgramHandlerProvider : TypeReference<BonusProgramHandler>()
