/*
 * Public type token fixing DriverApi.VehicleApi2 as its TypeReference argument.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class VehicleApi2TypeToken : TypeReference<DriverApi.VehicleApi2>()
