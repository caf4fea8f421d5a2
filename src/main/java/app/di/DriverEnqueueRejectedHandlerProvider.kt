/*
 * Subclasses TypeReference with DriverEnqueueRejectedHandler, keeping the argument readable at
 * runtime.
 */
package app.di

import app.tcp5.DriverEnqueueRejectedHandler
import gh.TypeReference

class DriverEnqueueRejectedHandlerProvider : TypeReference<DriverEnqueueRejectedHandler>()
