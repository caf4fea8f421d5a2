/*
 * Captures DriverListener as a runtime type argument for a TypeKey.
 */
package app.di

import app.driver.events.DriverListener
import typetokens.TypeCapture

internal class DriverListenerTypeToken : TypeCapture<DriverListener>()
