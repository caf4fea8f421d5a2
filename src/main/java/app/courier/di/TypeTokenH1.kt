/*
 * Fixes DriverApi.DriverStatusApi in the generic superclass, which BindingH1 reads through
 * superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenH1 : TypeReference<DriverApi.DriverStatusApi>()
