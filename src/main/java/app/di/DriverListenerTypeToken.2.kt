/*
 * Fixes DriverListener as this TypeReference subclass's type argument.
 */
package app.di

import app.driver.events.DriverListener
import typetoken.TypeReference

class DriverListenerTypeToken : TypeReference<DriverListener>()
