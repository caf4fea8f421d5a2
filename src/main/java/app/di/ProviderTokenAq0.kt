/*
 * Fixes OnboardingApi2 as the type argument of this o_2 subclass.
 */
package app.di

import app.driver2.DriverApi.OnboardingApi2
import gh.o_2

class ProviderTokenAq0 : o_2<OnboardingApi2>()
