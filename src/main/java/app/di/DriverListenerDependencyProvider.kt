/*
 * Captures DriverListener, the same type argument that DriverListenerProvider uses.
 */
package app.di

import app.driver.events.DriverListener
import gh.TypeReference

class DriverListenerDependencyProvider : TypeReference<DriverListener>()
