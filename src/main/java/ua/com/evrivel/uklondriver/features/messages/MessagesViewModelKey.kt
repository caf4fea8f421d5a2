/*
 * Typed key for MessagesViewModel, used when the activity resolves its view model.
 */
package ua.com.evrivel.uklondriver.features.messages

import gh.o_2

class MessagesViewModelKey : o_2<MessagesViewModel>()
