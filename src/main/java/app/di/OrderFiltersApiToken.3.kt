/*
 * Type argument DriverApi.OrderFiltersApi, which OrderFiltersApiToken2 also uses; no added
 * members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class OrderFiltersApiToken : o_2<DriverApi.OrderFiltersApi>()
