/*
 * Pins PayoneerPayeeDeleter as the concrete type argument of this token.
 */
package di

import types.TypeReference
import app.payment3.PayoneerPayeeDeleter

class PayoneerPayeeDeleterToken : TypeReference<PayoneerPayeeDeleter>()
