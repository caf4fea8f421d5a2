/*
 * o_2 subclass for DriverApi.CountryCitiesApi2; it declares no members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class CountryCitiesApi2Token : o_2<DriverApi.CountryCitiesApi2>()
