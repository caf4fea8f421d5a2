/*
 * Fixes o_2's type argument to DriverListener; the subclass adds no members.
 */
package app.di

import app.driver.events.DriverListener
import gh.o_2

class RefreshTokenDriverListenerToken : o_2<DriverListener>()
