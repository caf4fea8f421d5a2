/*
 * Pins DriverApi.ChangeOrderRequestApi2 as the TypeReference argument for generic lookups.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class ChangeOrderRequestApi2TypeToken : TypeReference<DriverApi.ChangeOrderRequestApi2>()
