/*
 * Captures DriverDequeuedHandler through an empty subclass of TypeReference.
 */
package app.di

import app.tcp5.DriverDequeuedHandler
import gh.TypeReference

class DriverDequeuedHandlerProvider : TypeReference<DriverDequeuedHandler>()
