/*
 * AccountDeletionApi token, a separate class from the accident ticket sender's token.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class TicketRequestSenderAccountDeletionApiRef : TypeReference<DriverApi.AccountDeletionApi>()
