/*
 * Typed to the data.remote.api TicketsApi; declares no members.
 */
package app.di

import ua.com.evrivel.uklondriver.data.remote.api.TicketsApi
import gh.o_2

class TicketsApiToken : o_2<TicketsApi>()
