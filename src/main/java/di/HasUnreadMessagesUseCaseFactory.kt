package di

import app.driver2.DriverApi
import app.courier.messages2.HasUnreadMessagesUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken

/**
 * Kodein provider for HasUnreadMessagesUseCase; each call builds it around a CourierMessagesApi from the
 * container.
 */
internal object HasUnreadMessagesUseCaseFactory : Function1<NoArgBindingDI<Any>, HasUnreadMessagesUseCase> {
    /**
     * A null tag selects the untagged CourierMessagesApi binding.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): HasUnreadMessagesUseCase = HasUnreadMessagesUseCase(binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(MessagesApiToken().superType) as JVMTypeToken<DriverApi.CourierMessagesApi>, DriverApi.CourierMessagesApi::class.java), null), )

    class MessagesApiToken : TypeReference<DriverApi.CourierMessagesApi>()
}
