/*
 * Subclasses o_2 so its superclass signature records DriverApi.ProfileInfoApi2 as the type
 * argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class A0TypeToken : o_2<DriverApi.ProfileInfoApi2>()
