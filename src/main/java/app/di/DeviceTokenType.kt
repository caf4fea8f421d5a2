/*
 * o_2 subclass bound to TimeProvider; it declares no members.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

class DeviceTokenType : o_2<TimeProvider>()
