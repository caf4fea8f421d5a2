/*
 * Subclasses TypeReference with DriverApi.OnboardingApi2 as type argument; no members.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class OnboardingApiToken : TypeReference<DriverApi.OnboardingApi2>()
