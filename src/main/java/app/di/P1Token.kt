/*
 * o_2 subclass typed to DriverApi.VehicleApi2; the providers here pass differently named
 * VehicleApi2 tokens.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class VehicleApi2Token : o_2<DriverApi.VehicleApi2>()
