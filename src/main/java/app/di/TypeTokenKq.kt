/*
 * Keeps the nested DriverApi.DriverProfileState as o_2's retained type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenKq : o_2<DriverApi.DriverProfileState>()
