/*
 * Subclassing TypeReference records the nested DriverApi.OnboardingApi2 in its superclass
 * signature.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken422 : TypeReference<DriverApi.OnboardingApi2>()
