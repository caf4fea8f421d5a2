/*
 * Subclasses o_2, fixing its type argument to MessagesViewModel.
 */
package app.di

import app.servicemessages.messages.MessagesViewModel
import gh.o_2

class MessagesTypeKey : o_2<MessagesViewModel>()
