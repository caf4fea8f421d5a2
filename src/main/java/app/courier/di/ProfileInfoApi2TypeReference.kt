/*
 * Named TypeReference subclass keeping the nested DriverApi.ProfileInfoApi2 type available at
 * runtime.
 */
package app.courier.di

import app.driver2.DriverApi
import typetoken.TypeReference

class ProfileInfoApi2TypeReference : TypeReference<DriverApi.ProfileInfoApi2>()
