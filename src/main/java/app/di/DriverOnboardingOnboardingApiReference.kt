/*
 * Subclass of o_2 whose type argument is DriverApi.OnboardingApi2.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverOnboardingOnboardingApiReference : o_2<DriverApi.OnboardingApi2>()
