/*
 * Subclasses TypeReference with DriverOptionsHandler, preserving the argument past generic
 * erasure.
 */
package app.di

import app.tcp5.DriverOptionsHandler
import gh.TypeReference

class DriverOptionsHandlerProvider : TypeReference<DriverOptionsHandler>()
