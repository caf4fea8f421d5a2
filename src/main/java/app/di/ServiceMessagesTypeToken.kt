/*
 * Internal class repeating ServiceMessagesTypeKey's o_2<ServiceMessagesViewModel> supertype under
 * another name.
 */
package app.di

import ua.com.evrivel.uklondriver.features.servicemessages.ServiceMessagesViewModel
import gh.o_2

internal class ServiceMessagesTypeToken : o_2<ServiceMessagesViewModel>()
