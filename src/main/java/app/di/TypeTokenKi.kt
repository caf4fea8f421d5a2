/*
 * Names DriverApi.DeviceTokenApi, the same type argument as TypeTokenK6.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenKi : o_2<DriverApi.DeviceTokenApi>()
