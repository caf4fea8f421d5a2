/*
 * Declares DriverApi.DeviceTokenApi as its type argument, the same as TypeTokenKi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenK6 : o_2<DriverApi.DeviceTokenApi>()
