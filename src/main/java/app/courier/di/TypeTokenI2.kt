/*
 * Records DriverApi.DriverStatusApi for BindingI2 and must match the cast made there.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenI2 : TypeReference<DriverApi.DriverStatusApi>()
