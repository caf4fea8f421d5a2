/*
 * Fixes DeleteAccountRequestUseCase, looked up first but passed fourth by
 * DeleteAccountStatusProvider.
 */
package app.courier.di

import app.deleteaccount2.DeleteAccountRequestUseCase
import gh.TypeReference

class DeleteAccountStatusTokenA : TypeReference<DeleteAccountRequestUseCase>()
