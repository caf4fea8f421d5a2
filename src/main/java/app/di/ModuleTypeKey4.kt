package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.data.remote.api.PaymentsApi

/**
 * Type reference for typed DI resolution of PaymentsApi.
 */
class ModuleTypeKey4 : o_2<PaymentsApi>()
