/*
 * Captures DriverConfigCheck as a TypeReference argument, kept past erasure.
 */
package app.di

import app.order.usecase.DriverConfigCheck
import gh.TypeReference

class DriverConfigCheckTypeToken : TypeReference<DriverConfigCheck>()
