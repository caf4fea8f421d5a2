/*
 * Empty o_2 subclass over data.remote.api ChangeOrderRequestApi, not ChangeOrderRequestApi2.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ChangeOrderRequestApi
import gh.o_2

class ChangeOrderRequestApiType : o_2<ChangeOrderRequestApi>()
