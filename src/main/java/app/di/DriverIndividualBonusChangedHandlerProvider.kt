/*
 * Captures DriverIndividualBonusChangedHandler as the fixed type argument of TypeReference.
 */
package app.di

import app.tcp5.DriverIndividualBonusChangedHandler
import gh.TypeReference

class DriverIndividualBonusChangedHandlerProvider : TypeReference<DriverIndividualBonusChangedHandler>()
