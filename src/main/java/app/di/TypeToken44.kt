/*
 * Subclasses o_2 with DriverApi.CountryCitiesApi2 as its type argument; no body.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeToken44 : o_2<DriverApi.CountryCitiesApi2>()
