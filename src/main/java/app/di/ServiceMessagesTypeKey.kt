/*
 * Internal o_2 subclass typed to ServiceMessagesViewModel, as is ServiceMessagesTypeToken.
 */
package app.di

import ua.com.evrivel.uklondriver.features.servicemessages.ServiceMessagesViewModel
import gh.o_2

internal class ServiceMessagesTypeKey : o_2<ServiceMessagesViewModel>()
