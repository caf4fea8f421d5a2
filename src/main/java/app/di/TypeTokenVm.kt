/*
 * Type token capturing the nested type DriverApi.KeyValueStorageApi through its supertype.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class TypeTokenVm : TypeReference<DriverApi.KeyValueStorageApi>()
