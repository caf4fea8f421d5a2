/*
 * Subclasses TypeReference with DriverGuaranteeBonusHandler so reflection can read the type
 * argument.
 */
package app.di

import app.tcp5.DriverGuaranteeBonusHandler
import gh.TypeReference

class DriverGuaranteeBonusHandlerProvider : TypeReference<DriverGuaranteeBonusHandler>()
