/*
 * Captures DriverApi.OnboardingApi2 through this class's TypeReference supertype argument.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class OnboardingApi2Token : TypeReference<DriverApi.OnboardingApi2>()
