/*
 * Binds DriverApi.OnboardingApi2 as the type argument of o_2, with the same argument as
 * ResolverAType4.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ResolverBType2 : o_2<DriverApi.OnboardingApi2>()
