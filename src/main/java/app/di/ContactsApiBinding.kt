package app.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import ua.com.evrivel.uklondriver.data.remote.api.ContactsApi

/** Creates ContactsApi from the container's Retrofit; ApiBindings binds it as a singleton. */
object ContactsApiBinding : (NoArgBindingDI<Any>) -> ContactsApi {
    override fun invoke(di: NoArgBindingDI<Any>): ContactsApi = di.instance<Retrofit>().create(ContactsApi::class.java)
}
