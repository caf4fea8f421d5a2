/*
 * OrderBindingKeySix declares the same DriverApi.ProfileApi argument as a separate class.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderBindingKeyOne : o_2<DriverApi.ProfileApi>()
