/*
 * Type key capturing OrderDetailsPresenter for binding lookup by type.
 */
package app.di

import orderdetails.OrderDetailsPresenter
import app.auth.passkey.GetCredentialsUseCase
import gh.TypeReference

class OrderDetailsTypeToken : TypeReference<OrderDetailsPresenter>()
