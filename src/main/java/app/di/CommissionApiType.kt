/*
 * Internal empty o_2 subclass over CommissionApi, module-visible only.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.CommissionApi
import gh.o_2

internal class CommissionApiType : o_2<CommissionApi>()
