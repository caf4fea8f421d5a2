/*
 * Empty o_2 subclass for DriverApi.KeyValueStorageApi; an Alt twin shares its type.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class KeyValueStorageApiTypeKey : o_2<DriverApi.KeyValueStorageApi>()
