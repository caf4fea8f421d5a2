/*
 * TypeReference subclass that pins HasUnreadMessagesUseCase as its type argument for lookups.
 */
package di

import app.courier.messages2.HasUnreadMessagesUseCase
import gh.TypeReference

class HasUnreadMessagesUseCaseToken : TypeReference<HasUnreadMessagesUseCase>()
