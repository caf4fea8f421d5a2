/*
 * Subclasses o_2 so that RetryChatSendMessageUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.chat.RetryChatSendMessageUseCase
import gh.o_2

class EpETypeToken : o_2<RetryChatSendMessageUseCase>()
