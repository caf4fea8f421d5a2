/*
 * Type key capturing AcceptDeferredOrderUseCase for binding lookup by type.
 */
package app.di

import app.order.usecase.AcceptDeferredOrderUseCase
import app.deleteaccount2.SubmitDeleteAccountReasonsUseCase
import gh.TypeReference

class DocumentTypeToken : TypeReference<AcceptDeferredOrderUseCase>()
