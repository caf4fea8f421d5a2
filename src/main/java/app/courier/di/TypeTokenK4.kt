/*
 * Records TicketRequestSender in its generic superclass, where it stays readable at runtime
 * despite erasure.
 */
package app.courier.di

import app.ticket.TicketRequestSender
import gh.TypeReference

class TypeTokenK4 : TypeReference<TicketRequestSender>()
