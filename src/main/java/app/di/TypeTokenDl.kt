/*
 * Gives o_2 the concrete type argument DeviceInfoProvider through a named subclass.
 */
package app.di

import app.platform.DeviceInfoProvider
import gh.o_2

class TypeTokenDl : o_2<DeviceInfoProvider>()
