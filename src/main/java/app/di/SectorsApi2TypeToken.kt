/*
 * Type token fixing DriverApi.SectorsApi2 as its TypeReference argument.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class SectorsApi2TypeToken : TypeReference<DriverApi.SectorsApi2>()
