/*
 * Fixes LoginUseCase2, passed fifth to the delete-account status view model.
 */
package app.courier.di

import gh.TypeReference
import usecases.LoginUseCase2

class DeleteAccountStatusTokenD : TypeReference<LoginUseCase2>()
