/*
 * Subclasses o_2 with app.auth.passkey.DeleteCredentialUseCase fixed as type argument.
 */
package di

import gh.o_2
import app.auth.passkey.DeleteCredentialUseCase

class DeleteCredentialUseCaseTypeToken : o_2<DeleteCredentialUseCase>()
