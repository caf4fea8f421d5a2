package app.di

import app.driver2.DriverApi
import gh.o_2

// Token for resolving: app.driver2.DriverApi.OnboardingApi2
class OnboardingApi2Token : o_2<DriverApi.OnboardingApi2>()
