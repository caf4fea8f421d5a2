/*
 * Subclasses o_2 with DriverApi.DriverProfileState, fixing that type in the superclass.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverProfileStateTypeTokenB : o_2<DriverApi.DriverProfileState>()
