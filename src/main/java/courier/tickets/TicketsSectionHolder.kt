/*
 * Holds an account deletion API section privately and exposes nothing else.
 */
package courier.tickets

import app.driver2.DriverApi

class TicketsSectionHolder(private val section: DriverApi.AccountDeletionApi)
