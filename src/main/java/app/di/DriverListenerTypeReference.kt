/*
 * Declares an empty o_2 subclass for app.driver.events.DriverListener, which is distinct from
 * DriverApi.DriverEventListener.
 */
package app.di

import app.driver.events.DriverListener
import gh.o_2

class DriverListenerTypeReference : o_2<DriverListener>()
