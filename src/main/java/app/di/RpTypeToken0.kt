/*
 * Empty o_2 subclass typed to DriverApi.DeviceTokenApi; declares no members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class RpTypeToken0 : o_2<DriverApi.DeviceTokenApi>()
