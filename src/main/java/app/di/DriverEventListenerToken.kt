/*
 * Subclasses TypeReference with DriverApi.DriverEventListener as type argument; no members.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class DriverEventListenerToken : TypeReference<DriverApi.DriverEventListener>()
