/*
 * Declares an empty o_2 subclass bound to the DriverApi.DriverEventListener type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverEventListenerTypeReference : o_2<DriverApi.DriverEventListener>()
