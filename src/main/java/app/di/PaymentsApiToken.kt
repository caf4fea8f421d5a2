package app.di

import app.driver2.DriverApi
import gh.TypeReference

/**
 * Empty subclass fixing DriverApi.PaymentsApi2 as its only type argument.
 */
class PaymentsApiToken : TypeReference<DriverApi.PaymentsApi2>()
