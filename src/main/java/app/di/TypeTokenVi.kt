/*
 * Type token: subclassing keeps DriverListener readable as the generic supertype argument.
 */
package app.di

import app.driver.events.DriverListener
import typetoken.TypeReference

class TypeTokenVi : TypeReference<DriverListener>()
