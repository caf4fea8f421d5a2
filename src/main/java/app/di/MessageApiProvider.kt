package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.MessageApi

/** Creates MessageApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object MessageApiProvider : (NoArgBindingDI<Any>) -> MessageApi {
    override fun invoke(di: NoArgBindingDI<Any>): MessageApi = di.instance<Retrofit>().create(MessageApi::class.java)
}
