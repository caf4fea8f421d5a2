/*
 * Extends o_2 with DriverApi.OrderApi, the same argument BMoTypeToken uses, in its superclass
 * signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class BAccountTypeToken : o_2<DriverApi.OrderApi>()
