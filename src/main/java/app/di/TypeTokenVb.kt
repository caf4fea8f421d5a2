/*
 * Type token capturing the nested type DriverApi.PhoneVerificationApi through its supertype.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class TypeTokenVb : TypeReference<DriverApi.PhoneVerificationApi>()
