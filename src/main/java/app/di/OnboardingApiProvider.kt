/*
 * Captures OnboardingApi through a TypeReference subclass that is visible only within this module.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.OnboardingApi
import gh.TypeReference

internal class OnboardingApiProvider : TypeReference<OnboardingApi>()
