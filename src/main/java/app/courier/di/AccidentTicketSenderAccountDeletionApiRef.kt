/*
 * Subclass fixing DriverApi.AccountDeletionApi as the type argument AccidentTicketSenderBinding
 * reads for its key.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class AccidentTicketSenderAccountDeletionApiRef : TypeReference<DriverApi.AccountDeletionApi>()
