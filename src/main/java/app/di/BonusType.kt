/*
 * Empty subclass of o_2 carrying only the DriverApi.DriverProfileState type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class BonusType : o_2<DriverApi.DriverProfileState>()
