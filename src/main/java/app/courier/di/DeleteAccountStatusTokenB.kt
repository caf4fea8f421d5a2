/*
 * Fixes GetDeleteAccountStatusUseCase, passed right after the dispatcher to the status view model.
 */
package app.courier.di

import app.deleteaccount2.GetDeleteAccountStatusUseCase
import gh.TypeReference

class DeleteAccountStatusTokenB : TypeReference<GetDeleteAccountStatusUseCase>()
