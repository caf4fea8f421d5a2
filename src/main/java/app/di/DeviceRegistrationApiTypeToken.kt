/*
 * Subclasses o_2, fixing DriverApi.DeviceRegistrationApi as its superclass type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DeviceRegistrationApiTypeToken : o_2<DriverApi.DeviceRegistrationApi>()
