/*
 * Captures SosHandler through a TypeReference subclass that is visible only within this module.
 */
package app.di

import app.tcp5.SosHandler
import gh.TypeReference

internal class SosHandlerProvider : TypeReference<SosHandler>()
