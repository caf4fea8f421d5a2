/*
 * Empty o_2 subclass bound to the nested type DriverApi.DriverEventListener.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverEventListenerTypeKey : o_2<DriverApi.DriverEventListener>()
