/*
 * Extends o_2 over DriverProfileState imported directly from DriverApi.
 */
package app.di

import app.driver2.DriverApi.DriverProfileState
import gh.o_2

class ProviderTokenDc0 : o_2<DriverProfileState>()
