package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.data.remote.api.TcpConfigurationApi

/**
 * Subclass of TypeReference so the TcpConfigurationApi type survives at runtime.
 */
class TcpConfigurationApiToken : TypeReference<TcpConfigurationApi>()
