/*
 * Records AccidentTicketSender in its generic superclass, where it stays readable at runtime
 * despite erasure.
 */
package app.courier.di

import app.ticket.AccidentTicketSender
import gh.TypeReference

class TypeTokenM4 : TypeReference<AccidentTicketSender>()
