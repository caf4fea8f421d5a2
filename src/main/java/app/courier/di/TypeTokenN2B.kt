/*
 * Records DriverApi.DriverStatusApi in its generic superclass, where it stays readable at runtime
 * despite erasure.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenN2B : TypeReference<DriverApi.DriverStatusApi>()
