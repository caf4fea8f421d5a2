/*
 * Captures DriverMoveAwayFromSectorWarningHandler through an empty subclass of TypeReference.
 */
package app.di

import app.tcp5.DriverMoveAwayFromSectorWarningHandler
import gh.TypeReference

class DriverMoveAwayFromSectorWarningHandlerProvider : TypeReference<DriverMoveAwayFromSectorWarningHandler>()
