/*
 * Fixes CompensationTicketCreator as the type argument of this o_2 subclass.
 */
package app.di

import courier.tickets.CompensationTicketCreator
import gh.o_2

class ProviderTokenAj : o_2<CompensationTicketCreator>()
