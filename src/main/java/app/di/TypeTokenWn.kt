/*
 * Type token capturing the nested type DriverApi.OrderFiltersApi through its supertype.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class TypeTokenWn : TypeReference<DriverApi.OrderFiltersApi>()
