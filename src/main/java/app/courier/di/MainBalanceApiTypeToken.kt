/*
 * An empty subclass of o_2, with ProfileInfoApi2 as its type argument.
 */
package app.courier.di

import app.driver2.DriverApi.ProfileInfoApi2
import gh.o_2

class MainBalanceApiTypeToken : o_2<ProfileInfoApi2>()
