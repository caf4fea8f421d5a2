/*
 * Empty o_2 subclass carrying TicketDetailsPresenter as its type argument.
 */
package app.di

import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsPresenter
import gh.o_2

class TicketDetailsViewTypeToken : o_2<TicketDetailsPresenter>()
