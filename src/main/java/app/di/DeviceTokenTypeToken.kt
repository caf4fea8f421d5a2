/*
 * Empty o_2 subclass; NewPasswordFactory uses NewPasswordDeviceTokenTypeToken for this type.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DeviceTokenTypeToken : o_2<DriverApi.DeviceTokenApi>()
