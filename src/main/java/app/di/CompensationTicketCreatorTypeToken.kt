/*
 * Named TypeReference subclass that keeps CompensationTicketCreator as its generic type argument.
 */
package app.di

import courier.tickets.CompensationTicketCreator
import types.TypeReference

class CompensationTicketCreatorTypeToken  : TypeReference<CompensationTicketCreator>()
