/*
 * Subclassing TypeReference records the nested DriverApi.PhoneVerificationApi in its superclass
 * signature.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken332 : TypeReference<DriverApi.PhoneVerificationApi>()
