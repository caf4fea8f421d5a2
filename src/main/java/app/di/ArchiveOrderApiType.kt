/*
 * Empty subclass of o_2 over the data.remote.api ArchiveOrderApi type.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ArchiveOrderApi
import gh.o_2

class ArchiveOrderApiType : o_2<ArchiveOrderApi>()
