package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.TcpConfigurationApi

/** Creates TcpConfigurationApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object TcpConfigurationApiProvider : (NoArgBindingDI<Any>) -> TcpConfigurationApi {
    override fun invoke(di: NoArgBindingDI<Any>): TcpConfigurationApi = di.instance<Retrofit>().create(TcpConfigurationApi::class.java)
}
