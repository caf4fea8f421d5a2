/*
 * Subclasses TypeReference with PayoneerPayeeDeleter as its fixed type argument.
 */
package app.di

import app.payment3.PayoneerPayeeDeleter
import types.TypeReference

class PayoneerPayeeDeleterTypeToken : TypeReference<PayoneerPayeeDeleter>()
