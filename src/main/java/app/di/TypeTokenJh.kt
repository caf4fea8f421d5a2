/*
 * Declares the nested DriverApi.PhoneVerificationApi as its o_2 type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenJh : o_2<DriverApi.PhoneVerificationApi>()
