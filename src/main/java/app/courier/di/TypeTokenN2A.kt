/*
 * Records DriverApi.ProfileInfoApi2 as a superclass type argument kept past erasure.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenN2A : TypeReference<DriverApi.ProfileInfoApi2>()
