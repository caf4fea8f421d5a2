/*
 * Captures DriverEnqueuedHandler as the fixed type argument of a TypeReference subclass.
 */
package app.di

import app.tcp5.DriverEnqueuedHandler
import gh.TypeReference

class DriverEnqueuedHandlerProvider : TypeReference<DriverEnqueuedHandler>()
