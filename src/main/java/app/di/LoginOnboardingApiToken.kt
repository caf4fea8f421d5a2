/*
 * Subclasses o_2 with the nested DriverApi.OnboardingApi2 as its type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class LoginOnboardingApiToken : o_2<DriverApi.OnboardingApi2>()
