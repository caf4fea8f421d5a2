package app.di

import app.driver2.DriverApi
import gh.o_2

// Token for resolving: app.driver2.DriverApi.PaymentsApi2
class PaymentsApi2Token : o_2<DriverApi.PaymentsApi2>()
