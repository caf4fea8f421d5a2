/*
 * Its own subclass of o_2, with DriverListener as type argument.
 */
package di

import app.driver.events.DriverListener
import gh.o_2

class UserNotActiveTrackerListenerToken : o_2<DriverListener>()
