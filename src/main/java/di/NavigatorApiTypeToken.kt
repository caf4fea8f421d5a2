/*
 * Public o_2 subclass fixing DriverApi.NavigatorApi as its type argument.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class NavigatorApiTypeToken : o_2<DriverApi.NavigatorApi>()
