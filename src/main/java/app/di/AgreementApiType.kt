/*
 * Empty subclass of o_2 over the data.remote.api AgreementApi type.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.AgreementApi
import gh.o_2

class AgreementApiType : o_2<AgreementApi>()
