/*
 * Type token capturing DriverApi.DriverProfileState, the same argument as TypeTokenVc.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class TypeTokenWi : TypeReference<DriverApi.DriverProfileState>()
