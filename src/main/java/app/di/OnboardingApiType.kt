/*
 * Internal o_2 subclass over the Retrofit-facing OnboardingApi, not DriverApi's variant.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.OnboardingApi
import gh.o_2

internal class OnboardingApiType : o_2<OnboardingApi>()
