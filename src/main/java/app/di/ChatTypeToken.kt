/*
 * Captures ChatPresenter as a superclass type argument for type-keyed lookups.
 */
package app.di

import app.theme3.ChatPresenter
import app.di.types.TypeReference
import phone2.PhoneNumberFormatter

class ChatTypeToken : TypeReference<ChatPresenter>()
