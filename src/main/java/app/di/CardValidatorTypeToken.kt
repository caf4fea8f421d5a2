/*
 * Captures CardValidator, the type SessionWithCalendarProvider builds, for generic type keys.
 */
package app.di

import cardvalidation.CardValidator
import typetokens.TypeCapture

internal class CardValidatorTypeToken : TypeCapture<CardValidator>()
