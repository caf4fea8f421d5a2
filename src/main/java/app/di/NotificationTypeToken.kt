/*
 * Type key capturing GetDeleteAccountReasonsUseCase for binding lookup by type.
 */
package app.di

import app.deleteaccount2.GetDeleteAccountReasonsUseCase
import gh.TypeReference

class NotificationTypeToken : TypeReference<GetDeleteAccountReasonsUseCase>()
