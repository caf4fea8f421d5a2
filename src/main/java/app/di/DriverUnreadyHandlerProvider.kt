/*
 * Subclasses TypeReference with DriverUnreadyHandler so the type argument stays readable at
 * runtime.
 */
package app.di

import app.tcp5.DriverUnreadyHandler
import gh.TypeReference

class DriverUnreadyHandlerProvider : TypeReference<DriverUnreadyHandler>()
