/*
 * Subclasses TypeReference with DriverChangedHandler so reflection can read the type argument.
 */
package app.di

import app.tcp5.DriverChangedHandler
import gh.TypeReference

class DriverChangedHandlerProvider : TypeReference<DriverChangedHandler>()
