/*
 * Empty subclass of o_2 over the data.remote.api ActiveOrdersApi type.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ActiveOrdersApi
import gh.o_2

class ActiveOrdersApiType : o_2<ActiveOrdersApi>()
