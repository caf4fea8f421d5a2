package app.di

import app.auth.passkey.DeleteCredentialUseCase
import org.kodein.type.TypeReference

/**
 * Type key for DeleteCredentialUseCase, kept past erasure by subclassing.
 */
class OrderCancelTypeToken : TypeReference<DeleteCredentialUseCase>()
