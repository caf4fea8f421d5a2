/*
 * Subclasses o_2 with type argument DriverApi.OnboardingApi2 and adds no members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class OnboardingApi2Token : o_2<DriverApi.OnboardingApi2>()
