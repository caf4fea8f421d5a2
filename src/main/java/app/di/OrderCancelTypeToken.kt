/*
 * Type key capturing DeleteCredentialUseCase for binding lookup by type.
 */
package app.di

import app.auth.passkey.DeleteCredentialUseCase
import gh.TypeReference

class OrderCancelTypeToken : TypeReference<DeleteCredentialUseCase>()
