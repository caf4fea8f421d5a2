/*
 * OrderBindingKeyFive declares the same DriverApi.DriverEventListener argument as a separate
 * class.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderBindingKeyNine : o_2<DriverApi.DriverEventListener>()
