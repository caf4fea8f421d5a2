/*
 * Empty o_2 subclass whose only content is its MessagesViewModel type argument.
 */
package app.di

import gh.o_2
import app.servicemessages.messages.MessagesViewModel

class MessagesKey : o_2<MessagesViewModel>()
