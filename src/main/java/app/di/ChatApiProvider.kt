package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.ChatApi

/** Creates ChatApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object ChatApiProvider : (NoArgBindingDI<Any>) -> ChatApi {
    override fun invoke(di: NoArgBindingDI<Any>): ChatApi = di.instance<Retrofit>().create(ChatApi::class.java)
}
