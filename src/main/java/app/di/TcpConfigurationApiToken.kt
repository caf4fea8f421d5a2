/*
 * TcpConfigurationApiToken subclasses TypeReference with TcpConfigurationApi as its type argument
 * and has no body.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.TcpConfigurationApi

class TcpConfigurationApiToken : TypeReference<TcpConfigurationApi>()
