/*
 * Subclasses o_2 with DriverApi.DriverStateApi2 fixed as its type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverStateApi2TypeToken : o_2<DriverApi.DriverStateApi2>()
