/*
 * Type key for GetDeleteAccountStatusUseCase, built on o_2 rather than TypeReference.
 */
package app.di

import app.deleteaccount2.GetDeleteAccountStatusUseCase
import gh.o_2

class DeleteAccountStatusTypeToken : o_2<GetDeleteAccountStatusUseCase>()
