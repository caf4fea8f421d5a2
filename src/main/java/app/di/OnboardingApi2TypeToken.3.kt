/*
 * Internal type token fixing DriverApi.OnboardingApi2 as its TypeReference argument.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

internal class OnboardingApi2TypeToken : TypeReference<DriverApi.OnboardingApi2>()
