/*
 * Names AccidentTicketCreator as the type argument of its o_2 superclass.
 */
package app.di

import courier.tickets.AccidentTicketCreator
import gh.o_2

class TypeTokenKr : o_2<AccidentTicketCreator>()
