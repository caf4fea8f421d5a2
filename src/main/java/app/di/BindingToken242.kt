/*
 * Subclassing TypeReference records DriverApi.ChatApi2, the same argument as BindingToken132.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken242 : TypeReference<DriverApi.ChatApi2>()
