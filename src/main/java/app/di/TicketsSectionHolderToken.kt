/*
 * Subclasses TypeReference with TicketsSectionHolder as type argument; no members.
 */
package app.di

import courier.tickets.TicketsSectionHolder
import gh.TypeReference

class TicketsSectionHolderToken : TypeReference<TicketsSectionHolder>()
