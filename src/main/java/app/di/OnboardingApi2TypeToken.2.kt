/*
 * Named TypeReference subclass that pins OnboardingApi2 as its generic argument.
 */
package app.di

import app.driver2.DriverApi.OnboardingApi2
import types.TypeReference

class OnboardingApi2TypeToken  : TypeReference<OnboardingApi2>()
