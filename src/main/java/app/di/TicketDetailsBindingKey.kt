/*
 * Subclassing keeps TicketDetailsPresenter in the o_2 superclass signature despite erasure.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsPresenter

class TicketDetailsBindingKey : o_2<TicketDetailsPresenter>()
