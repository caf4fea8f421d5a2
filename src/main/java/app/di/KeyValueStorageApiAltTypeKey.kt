/*
 * Same DriverApi.KeyValueStorageApi type argument as KeyValueStorageApiTypeKey; only the class
 * differs.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class KeyValueStorageApiAltTypeKey : o_2<DriverApi.KeyValueStorageApi>()
