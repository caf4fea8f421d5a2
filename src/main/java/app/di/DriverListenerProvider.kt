/*
 * Subclasses TypeReference with DriverListener, keeping the argument in the superclass signature.
 */
package app.di

import app.driver.events.DriverListener
import gh.TypeReference

class DriverListenerProvider : TypeReference<DriverListener>()
