/*
 * Registers, on a DiContainer.Builder, one binding for ColorResolver and one for each screen
 * presenter or view model, all inside a single method that runs when the module object is invoked.
 * Most entries build a TypeKey from the generic supertype of a token object plus the target class,
 * open a definition with builder.bind, and attach a factory through with(). The ColorResolver
 * entry uses SingleInstanceFactory and also receives the builder's scope and explicit context.
 * Every other entry uses OrderCost2 with only the builder's context type, a second factory-side
 * key and a newly constructed provider object. Entries share no state beyond the builder.
 */
package app.di

import container.DiContainer
import app.theme2.ColorResolver
import bindings.OrderCost2
import bindings.SingleInstanceFactory
import app.contract.PasswordPresenter
import fastlogin.FastLoginPresenter
import ft.LoginPresenter
import org.kodein.type.generic
import types.TypeKey
import types.TypeReferences
import profile.phonechange.ChangePhonePresenter
import dialcode.ChooseDialCodePresenter
import compensation.IssueCompensationPresenter
import app.filters.editor.CreateEditFilterPresenter
import ua.com.evrivel.uklondriver.features.currentorder.CurrentOrderPresenter
import ua.com.evrivel.uklondriver.features.currentorder.delivery.CurrentOrderDeliveryPresenter
import app.route.ArchiveOrderDetailsPresenter
import app.main.MainPresenter
import app.settings.navigation.NavigatorPresenter
import orderdetails.OrderDetailsPresenter
import ua.com.evrivel.uklondriver.features.profile.phonechange.ConfirmCodePresenter
import elrato.ElraToPresenter
import sounds.bottomsheet.SoundsBottomPresenter
import sounds.SoundsSettingsPresenter
import app.refill.success.CalneVoSuccessPresenter
import ui.techsupport.TechSupportBottomPresenter
import app.filters.ui.FiltersPresenter
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsPresenter
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.SeldeNixPresenter
import payment.RefillWithInternalPaymentSystemPresenter
import ether2.FontSettingsPresenter
import phonechange2.ConfirmCurrentPhonePresenter
import app.payment.CardBindingPresenter
import app.route.OrdersPresenter
import vehicledetails.VehicleDetailsPresenter
import product.restriction.VehicleProductConditionsPresenter
import app.methodselection.ChainOfOrdersSettingsBottomPresenter
import app.karma4.KarmaPresenter
import app.courier.orders.RatingPresenter
import order.changes.ChangeOrderRequestPresenter
import app.mapfragment.MapFragmentPresenter
import bonuses.BonusesPresenter
import bonus.details.active.ActiveBonusDetailsPresenter
import bonuses.archive.ArchiveBonusDetailsPresenter
import ua.com.evrivel.uklondriver.features.web.WebViewModel
import app.map.MapOrderDetailsPresenter
import ether2.EtherCardSettingsPresenter
import push.brarotro.PushSettingsPresenter
import zalvirel.ZalviRelPresenter
import valtavan.ActiveValtaVanDetailsPresenter
import commission.planned.PlannedValtaVanPresenter
import ua.com.evrivel.uklondriver.features.info.InfoPresenter
import app.theme3.ChatPresenter
import app.vehicle.additional.AdditionalOptionsPresenter
import debuglogs.presenter.DebugLogsPresenter
import debuglog.details.DebugLogDetailsPresenter
import app.debuglog.DebugLogPresenter
import vehicle.presentation.VehiclePresenter
import app.features.vehicledocuments.VehicleDocumentsPresenter
import garnerel.GarneRelPresenter
import app.profile.account.AccountPresenter
import app.documents2.OtherDocumentsPresenter
import tempimage.TempImagePresenter
import ether.sortsettings.EtherSortSettingsPresenter
import vehicleselection.VehicleSelectionPresenter
import ua.com.evrivel.uklondriver.features.register.status.RegisterStatusPresenter
import bottomsheet.drivermedia.DriverSocialNetworkPresenter
import app.cardscan.ScanCardPresenter

/**
 * Implementing the function type (DiContainer.Builder) -> Unit lets this object be passed wherever
 * a builder configuration block is expected. As an object it keeps no fields, so every invocation
 * depends only on the builder it is given.
 */
object ServicesModule : (DiContainer.Builder) -> Unit {
    /**
     * All registrations go onto the one builder passed in. Invoking the module again on another
     * builder constructs a fresh set of token and provider instances, because each is created
     * inline during registration.
     */
    override fun invoke(builder: DiContainer.Builder) {
        registerDefinitions(builder)
    }

    /**
     * Registration runs top to bottom in one pass. Each entry creates its key, definition and
     * factory in consecutive statements and reads no other entry's variables, so an entry can be
     * added, moved or removed on its own if its shape is kept.
     */
    private fun registerDefinitions(builder: DiContainer.Builder) {
        // The token instance is created only so that superType() can be called on it, and
        // TypeReferences.typeToken wraps that result for the TypeKey. Resolving ColorResolver
        // therefore depends on the ContextHolderProvider token type, not on the class alone.
        val colorResolverKey = TypeKey(TypeReferences.typeToken(ContextHolderProvider().superType()), ColorResolver::class.java)
        // bind receives the key and two nulls, the same pair of nulls that every entry in this
        // method passes. The returned definition gets its factory only in the with() call that
        // follows.
        val colorResolverBeanDefinition =
            builder.bind(colorResolverKey, null, null)
        // Unlike the presenter entries, this factory receives builder.scope() and
        // builder.explicitContext() besides the context type. After those come a key built from
        // ColorResolverFactoryTypeToken, a null, the flag true and a ContextWrapperProvider.
        // Rewriting this entry in the OrderCost2 form would drop the scope and explicit-context
        // arguments, since OrderCost2 here is only ever given the context type, a key and a
        // provider.
        colorResolverBeanDefinition.with(
            SingleInstanceFactory(
                builder.scope(),
                builder.contextType(),
                builder.explicitContext(),
                TypeKey(
                    TypeReferences.typeToken(ColorResolverFactoryTypeToken().superType()),
                    ColorResolver::class.java
                ),
                null,
                true,
                ContextWrapperProvider()
            )
        )

        // PasswordPresenter is bound under PasswordTypeToken, while the factory side below uses a
        // different token, PasswordFactoryTypeToken, with the same class. This split between bound
        // key and factory key repeats in almost every entry that follows.
        val passwordPresenterKey =
            TypeKey(TypeReferences.typeToken(PasswordTypeToken().superType()), PasswordPresenter::class.java)
        // The definition variable is read only by the with() call right after it, so the result is
        // the same as chaining bind(...).with(...) directly, as the LoginPresenter entry does.
        val passwordPresenterBeanDefinition =
            builder.bind(passwordPresenterKey, null, null)
        // In every presenter entry OrderCost2 gets three arguments in the same order:
        // builder.contextType(), the factory-side TypeKey and a provider. Here the provider is
        // CoreProviderFactory, constructed once per run of this method because it is created as an
        // argument expression.
        passwordPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(PasswordFactoryTypeToken().superType()), PasswordPresenter::class.java),
                CoreProviderFactory()
            )
        )

        // The login form's presenter has no token pair; both keys come from generic().
        builder.bind(generic<LoginPresenter>(), null, null).with(
            OrderCost2(builder.contextType(), generic<LoginPresenter>(), LoginPresenterFactory())
        )

        // Unlike the LoginPresenter entry just above, FastLoginPresenter goes through TypeKey
        // rather than generic(), so resolving it needs the FastLoginTypeToken type and not a plain
        // generic lookup of the class.
        val fastLoginPresenterKey =
            TypeKey(TypeReferences.typeToken(FastLoginTypeToken().superType()), FastLoginPresenter::class.java)
        val fastLoginPresenterBeanDefinition =
            builder.bind(fastLoginPresenterKey, null, null)
        // The factory key uses FastLoginFactoryTypeToken, and FastLoginPresenterFactory is
        // constructed here as the provider.
        fastLoginPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(FastLoginFactoryTypeToken().superType()), FastLoginPresenter::class.java),
                FastLoginPresenterFactory()
            )
        )

        // ChangePhonePresenter is bound under DriverStatusTypeToken rather than a token named
        // after the presenter, so code that resolves this presenter must use that token. The
        // factory key uses ChangePhoneFactoryTypeToken, and ScreenDependenciesFactory is the
        // provider.
        val changePhonePresenterKey =
            TypeKey(TypeReferences.typeToken(DriverStatusTypeToken().superType()), ChangePhonePresenter::class.java)
        val changePhonePresenterBeanDefinition =
            builder.bind(changePhonePresenterKey, null, null)
        changePhonePresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(ChangePhoneFactoryTypeToken().superType()), ChangePhonePresenter::class.java),
                ScreenDependenciesFactory()
            )
        )

        // ChooseDialCodePresenter keeps the usual naming on both sides. Swapping the two token
        // classes would change which key this entry is bound under, because the first TypeKey goes
        // to bind and the second only to OrderCost2.
        val dialCodePresenterKey =
            TypeKey(TypeReferences.typeToken(DialCodeTypeToken().superType()), ChooseDialCodePresenter::class.java)
        val dialCodePresenterBeanDefinition =
            builder.bind(dialCodePresenterKey, null, null)
        dialCodePresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(DialCodeFactoryTypeToken().superType()), ChooseDialCodePresenter::class.java),
                DialCodeProvider()
            )
        )

        // BalanceProviderFactory is the provider here even though its name does not follow the
        // presenter's. To find where this presenter's dependencies come from, follow the third
        // OrderCost2 argument rather than the class name.
        val issueCompensationPresenterKey =
            TypeKey(TypeReferences.typeToken(IssueCompensationTypeToken().superType()), IssueCompensationPresenter::class.java)
        val issueCompensationPresenterBeanDefinition =
            builder.bind(issueCompensationPresenterKey, null, null)
        issueCompensationPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(IssueCompensationFactoryTypeToken().superType()), IssueCompensationPresenter::class.java),
                BalanceProviderFactory()
            )
        )

        // CreateEditFilterPresenter is supplied by DocumentFactory, another provider whose name is
        // unrelated to the presenter, while both keys use the CreateEditFilter token pair.
        val createEditFilterPresenterKey =
            TypeKey(TypeReferences.typeToken(CreateEditFilterTypeToken().superType()), CreateEditFilterPresenter::class.java)
        val createEditFilterPresenterBeanDefinition =
            builder.bind(createEditFilterPresenterKey, null, null)
        createEditFilterPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(CreateEditFilterFactoryTypeToken().superType()), CreateEditFilterPresenter::class.java),
                DocumentFactory()
            )
        )

        // CurrentOrderPresenter and CurrentOrderDeliveryPresenter below are separate entries.
        // Neither reuses the other's token classes or provider, so editing one leaves the other's
        // keys unchanged.
        val currentOrderPresenterKey =
            TypeKey(TypeReferences.typeToken(CurrentOrderTypeToken().superType()), CurrentOrderPresenter::class.java)
        val currentOrderPresenterBeanDefinition =
            builder.bind(currentOrderPresenterKey, null, null)
        currentOrderPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(CurrentOrderFactoryTypeToken().superType()), CurrentOrderPresenter::class.java),
                CurrentOrderDependenciesFactory()
            )
        )

        // CurrentOrderDeliveryProvider is a separate object from CurrentOrderDependenciesFactory
        // above; the two entries share nothing but the builder.
        val currentOrderDeliveryPresenterKey =
            TypeKey(TypeReferences.typeToken(CurrentOrderDeliveryTypeToken().superType()), CurrentOrderDeliveryPresenter::class.java)
        val currentOrderDeliveryPresenterBeanDefinition =
            builder.bind(currentOrderDeliveryPresenterKey, null, null)
        currentOrderDeliveryPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(CurrentOrderDeliveryFactoryTypeToken().superType()), CurrentOrderDeliveryPresenter::class.java),
                CurrentOrderDeliveryProvider()
            )
        )

        // ArchiveOrderDetailsPresenter is one of three order-details bindings, together with
        // OrderDetailsPresenter and MapOrderDetailsPresenter. Each has its own token pair, so the
        // archive tokens must not be reused for the others.
        val archiveOrderDetailsPresenterKey =
            TypeKey(TypeReferences.typeToken(ArchiveOrderDetailsTypeToken().superType()), ArchiveOrderDetailsPresenter::class.java)
        val archiveOrderDetailsPresenterBeanDefinition =
            builder.bind(archiveOrderDetailsPresenterKey, null, null)
        archiveOrderDetailsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(ArchiveOrderDetailsFactoryTypeToken().superType()), ArchiveOrderDetailsPresenter::class.java),
                ArchiveOrderDetailsProvider()
            )
        )

        // MainPresenter is provided through AppComponentProvider. Like every presenter here it is
        // bound with OrderCost2 rather than SingleInstanceFactory, so it is given no
        // builder.scope() or builder.explicitContext().
        val mainPresenterKey =
            TypeKey(TypeReferences.typeToken(MainTypeToken().superType()), MainPresenter::class.java)
        val mainPresenterBeanDefinition =
            builder.bind(mainPresenterKey, null, null)
        mainPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(MainFactoryTypeToken().superType()), MainPresenter::class.java),
                AppComponentProvider()
            )
        )

        // NavigatorPresenter's provider is NavigatorProvider. OrdersPresenter further down uses
        // NavigationProviderFactory, a different class despite the similar name.
        val navigatorPresenterKey =
            TypeKey(TypeReferences.typeToken(NavigatorTypeToken().superType()), NavigatorPresenter::class.java)
        val navigatorPresenterBeanDefinition =
            builder.bind(navigatorPresenterKey, null, null)
        navigatorPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(NavigatorFactoryTypeToken().superType()), NavigatorPresenter::class.java),
                NavigatorProvider()
            )
        )

        // The variable name drops the word Presenter, but the key still pairs
        // OrderDetailsTypeToken with OrderDetailsPresenter::class.java, and
        // OrderDetailsPresenterFactory is constructed as its provider.
        val orderDetailsPresenterKey =
            TypeKey(TypeReferences.typeToken(OrderDetailsTypeToken().superType()), OrderDetailsPresenter::class.java)
        val orderDetailsBeanDefinition =
            builder.bind(orderDetailsPresenterKey, null, null)
        orderDetailsBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(OrderDetailsFactoryTypeToken().superType()), OrderDetailsPresenter::class.java),
                OrderDetailsPresenterFactory()
            )
        )

        // ConfirmCodePresenter is bound under PhoneChangeBindingKey, and its factory key uses
        // PhoneChangeBindingKeyTwo. Both token classes are named after the flow rather than the
        // presenter, which matters when searching for this binding by presenter name.
        val phoneChangeFlowPresenterKey = TypeKey(
            TypeReferences.typeToken(PhoneChangeBindingKey().superType()),
            ConfirmCodePresenter::class.java
        )
        // The variables speak of the phone change flow, but the bound class is
        // ConfirmCodePresenter. That is a different binding from ConfirmCurrentPhonePresenter,
        // which is registered later with its own tokens.
        val phoneChangeFlowPresenterBeanDefinition =
            builder.bind(phoneChangeFlowPresenterKey, null, null)
        phoneChangeFlowPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(
                    TypeReferences.typeToken(PhoneChangeBindingKeyTwo().superType()),
                    ConfirmCodePresenter::class.java
                ),
                PhoneChangeFactory()
            )
        )

        // ElraToPresenter keeps the ElraTo token pair on both sides, and CardListFactory supplies
        // the provider.
        val elraToPresenterKey =
            TypeKey(TypeReferences.typeToken(ElraToTypeToken().superType()), ElraToPresenter::class.java)
        val elraToPresenterBeanDefinition =
            builder.bind(elraToPresenterKey, null, null)
        elraToPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(ElraToFactoryTypeToken().superType()), ElraToPresenter::class.java),
                CardListFactory()
            )
        )

        // SoundsBottomPresenter and SoundsSettingsPresenter are registered as two independent
        // entries with their own token pairs and providers.
        val soundsBottomPresenterKey =
            TypeKey(TypeReferences.typeToken(SoundsBottomTypeToken().superType()), SoundsBottomPresenter::class.java)
        val soundsBottomPresenterBeanDefinition =
            builder.bind(soundsBottomPresenterKey, null, null)
        soundsBottomPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(SoundsBottomFactoryTypeToken().superType()), SoundsBottomPresenter::class.java),
                SoundsBottomProvider()
            )
        )


        // SoundsSettingsProvider is constructed separately from SoundsBottomProvider, so the two
        // sound screens do not share a provider object.
        val soundsSettingsPresenterKey =
            TypeKey(TypeReferences.typeToken(SoundsSettingsTypeToken().superType()), SoundsSettingsPresenter::class.java)
        val soundsSettingsPresenterBeanDefinition =
            builder.bind(soundsSettingsPresenterKey, null, null)
        soundsSettingsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(SoundsSettingsFactoryTypeToken().superType()), SoundsSettingsPresenter::class.java),
                SoundsSettingsProvider()
            )
        )

        // The variables are named rateUs, but the bound class is CalneVoSuccessPresenter. Both the
        // bound key and the factory key are tied to the RateUs token classes, so renaming those
        // tokens affects this presenter.
        val rateUsPresenterKey =
            TypeKey(TypeReferences.typeToken(RateUsTypeToken().superType()), CalneVoSuccessPresenter::class.java)
        val rateUsPresenterBeanDefinition =
            builder.bind(rateUsPresenterKey, null, null)
        rateUsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(RateUsFactoryTypeToken().superType()), CalneVoSuccessPresenter::class.java),
                RateUsProvider()
            )
        )

        // TechSupportBottomPresenter uses TechSupportTypeToken for the bound key, and
        // SecondaryProviderFactory supplies it.
        val techSupportBottomPresenterKey =
            TypeKey(TypeReferences.typeToken(TechSupportTypeToken().superType()), TechSupportBottomPresenter::class.java)
        val techSupportPresenterBeanDefinition =
            builder.bind(techSupportBottomPresenterKey, null, null)
        techSupportPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(TechSupportFactoryTypeToken().superType()), TechSupportBottomPresenter::class.java),
                SecondaryProviderFactory()
            )
        )

        // FiltersPresenter is a separate binding from CreateEditFilterPresenter registered
        // earlier; they share no token or provider class.
        val filtersPresenterKey =
            TypeKey(TypeReferences.typeToken(FiltersTypeToken().superType()), FiltersPresenter::class.java)
        val filtersPresenterBeanDefinition =
            builder.bind(filtersPresenterKey, null, null)
        filtersPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(FiltersFactoryTypeToken().superType()), FiltersPresenter::class.java),
                FiltersProvider()
            )
        )

        // The bound key uses TicketDetailsViewTypeToken while the factory key uses
        // TicketDetailsBindingKey, so the two sides of this entry follow different naming schemes.
        val ticketDetailsPresenterKey =
            TypeKey(TypeReferences.typeToken(TicketDetailsViewTypeToken().superType()), TicketDetailsPresenter::class.java)
        val ticketDetailsPresenterBeanDefinition =
            builder.bind(ticketDetailsPresenterKey, null, null)
        ticketDetailsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(TicketDetailsBindingKey().superType()), TicketDetailsPresenter::class.java),
                TicketDetailsProviderFactory()
            )
        )

        // SeldeNixFactory() is used here as the token object for the binding key. The provider
        // handed to OrderCost2 is a separate SeldeNixFactoryTwo instance. Renaming either class
        // affects a different part of the registration.
        val seldeNixPresenterKey =
            TypeKey(TypeReferences.typeToken(SeldeNixFactory().superType()), SeldeNixPresenter::class.java)
        val seldeNixPresenterBeanDefinition =
            builder.bind(seldeNixPresenterKey, null, null)
        // The factory key uses SeldeNixFactoryTypeToken, so three differently named classes take
        // part in this one entry.
        seldeNixPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(
                    TypeReferences.typeToken(SeldeNixFactoryTypeToken().superType()),
                    SeldeNixPresenter::class.java
                ),
                SeldeNixFactoryTwo()
            )
        )

        // RefillWithInternalPaymentSystemPresenter is supplied by PaymentFactory2.
        // ChainOfOrdersSettingsBottomPresenter later uses PaymentFactory, a separate class.
        val refillWithInternalPaymentSystemPresenterKey =
            TypeKey(TypeReferences.typeToken(RefillWithInternalTypeToken().superType()), RefillWithInternalPaymentSystemPresenter::class.java)
        val refillWithInternalPaymentSystemPresenterBeanDefinition =
            builder.bind(refillWithInternalPaymentSystemPresenterKey, null, null)
        refillWithInternalPaymentSystemPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(RefillWithInternalFactoryTypeToken().superType()), RefillWithInternalPaymentSystemPresenter::class.java),
                PaymentFactory2()
            )
        )

        // FontSettingsPresenter keeps the FontSettings token pair on both sides and is supplied by
        // FontSettingsProvider.
        val fontSettingsPresenterKey =
            TypeKey(TypeReferences.typeToken(FontSettingsTypeToken().superType()), FontSettingsPresenter::class.java)
        val fontSettingsPresenterBeanDefinition =
            builder.bind(fontSettingsPresenterKey, null, null)
        fontSettingsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(FontSettingsFactoryTypeToken().superType()), FontSettingsPresenter::class.java),
                FontSettingsProvider()
            )
        )

        // ConfirmCurrentPhonePresenter has its own ConfirmCurrentPhone tokens, independent of the
        // PhoneChangeBindingKey pair used for ConfirmCodePresenter.
        val confirmCurrentPhonePresenterKey =
            TypeKey(TypeReferences.typeToken(ConfirmCurrentPhoneTypeToken().superType()), ConfirmCurrentPhonePresenter::class.java)
        val confirmCurrentPhonePresenterBeanDefinition =
            builder.bind(confirmCurrentPhonePresenterKey, null, null)
        confirmCurrentPhonePresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(ConfirmCurrentPhoneFactoryTypeToken().superType()), ConfirmCurrentPhonePresenter::class.java),
                ConfirmCurrentPhoneProvider()
            )
        )

        // CardBindingPresenter is supplied by ServiceProviderFactory, a provider name that does
        // not reflect the presenter.
        val cardBindingPresenterKey =
            TypeKey(TypeReferences.typeToken(CardBindingTypeToken().superType()), CardBindingPresenter::class.java)
        val cardBindingPresenterBeanDefinition =
            builder.bind(cardBindingPresenterKey, null, null)
        cardBindingPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(CardBindingFactoryTypeToken().superType()), CardBindingPresenter::class.java),
                ServiceProviderFactory()
            )
        )

        // OrdersPresenter is supplied by NavigationProviderFactory, distinct from the
        // NavigatorProvider used for NavigatorPresenter.
        val ordersPresenterKey =
            TypeKey(TypeReferences.typeToken(OrdersTypeToken().superType()), OrdersPresenter::class.java)
        val ordersPresenterBeanDefinition =
            builder.bind(ordersPresenterKey, null, null)
        ordersPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(OrdersFactoryTypeToken().superType()), OrdersPresenter::class.java),
                NavigationProviderFactory()
            )
        )

        // VehicleDetailsPresenter is supplied by OrderManagerProvider. Its tokens are separate
        // from those of VehiclePresenter and VehicleSelectionPresenter registered later.
        val vehicleDetailsPresenterKey =
            TypeKey(TypeReferences.typeToken(VehicleDetailsTypeToken().superType()), VehicleDetailsPresenter::class.java)
        val vehicleDetailsPresenterBeanDefinition =
            builder.bind(vehicleDetailsPresenterKey, null, null)
        vehicleDetailsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(VehicleDetailsFactoryTypeToken().superType()), VehicleDetailsPresenter::class.java),
                OrderManagerProvider()
            )
        )

        // The bound key uses VehicleProductConditionsTypeToken, but the factory key uses
        // ProfileBindingKeyOne, a token from a different naming family.
        val vehicleProductConditionsPresenterKey =
            TypeKey(TypeReferences.typeToken(VehicleProductConditionsTypeToken().superType()), VehicleProductConditionsPresenter::class.java)
        val vehicleProductConditionsPresenterBeanDefinition =
            builder.bind(vehicleProductConditionsPresenterKey, null, null)
        vehicleProductConditionsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(ProfileBindingKeyOne().superType()), VehicleProductConditionsPresenter::class.java),
                VehicleProductConditionsPresenterFactory()
            )
        )

        // ChainOfOrdersSettingsBottomPresenter is bound under PaymentBindingKeyTwo, while its
        // factory key uses ChainOfOrdersFactoryTypeToken. Its provider is PaymentFactory, not the
        // PaymentFactory2 of the refill entry.
        val chainOfOrdersSettingsBottomPresenterKey =
            TypeKey(TypeReferences.typeToken(PaymentBindingKeyTwo().superType()), ChainOfOrdersSettingsBottomPresenter::class.java)
        val chainOfOrdersSettingsBottomPresenterBeanDefinition =
            builder.bind(chainOfOrdersSettingsBottomPresenterKey, null, null)
        chainOfOrdersSettingsBottomPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(ChainOfOrdersFactoryTypeToken().superType()), ChainOfOrdersSettingsBottomPresenter::class.java),
                PaymentFactory()
            )
        )

        // KarmaPresenter keeps the Karma token pair and is supplied by SettingsFactory.
        val karmaPresenterKey =
            TypeKey(TypeReferences.typeToken(KarmaTypeToken().superType()), KarmaPresenter::class.java)
        val karmaPresenterBeanDefinition =
            builder.bind(karmaPresenterKey, null, null)
        karmaPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(KarmaFactoryTypeToken().superType()), KarmaPresenter::class.java),
                SettingsFactory()
            )
        )

        // RatingPresenter keeps the Rating token pair on both sides, with RatingProvider as its
        // provider.
        val ratingPresenterKey =
            TypeKey(TypeReferences.typeToken(RatingTypeToken().superType()), RatingPresenter::class.java)
        val ratingPresenterBeanDefinition =
            builder.bind(ratingPresenterKey, null, null)
        ratingPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(RatingFactoryTypeToken().superType()), RatingPresenter::class.java),
                RatingProvider()
            )
        )

        // ChangeOrderRequestPresenter follows the usual pattern, with ChangeOrderRequestProvider
        // constructed inline.
        val changeOrderRequestPresenterKey =
            TypeKey(TypeReferences.typeToken(ChangeOrderRequestTypeToken().superType()), ChangeOrderRequestPresenter::class.java)
        val changeOrderRequestPresenterBeanDefinition =
            builder.bind(changeOrderRequestPresenterKey, null, null)
        changeOrderRequestPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(ChangeOrderRequestFactoryTypeToken().superType()), ChangeOrderRequestPresenter::class.java),
                ChangeOrderRequestProvider()
            )
        )

        // MapFragmentPresenter is supplied by ComponentProviderFactory. It is separate from
        // MapOrderDetailsPresenter, which is registered further down with its own tokens.
        val mapFragmentPresenterKey =
            TypeKey(TypeReferences.typeToken(MapFragmentTypeToken().superType()), MapFragmentPresenter::class.java)
        val mapFragmentPresenterBeanDefinition =
            builder.bind(mapFragmentPresenterKey, null, null)
        mapFragmentPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(MapFragmentFactoryTypeToken().superType()), MapFragmentPresenter::class.java),
                ComponentProviderFactory()
            )
        )

        // BonusesPresenter and the active and archive bonus-details presenters that follow are
        // three independent entries, each with its own token pair and provider.
        val bonusesPresenterKey =
            TypeKey(TypeReferences.typeToken(BonusesTypeToken().superType()), BonusesPresenter::class.java)
        val bonusesPresenterBeanDefinition =
            builder.bind(bonusesPresenterKey, null, null)
        bonusesPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(BonusesFactoryTypeToken().superType()), BonusesPresenter::class.java),
                BonusesProvider()
            )
        )

        val activeBonusDetailsPresenterKey =
            TypeKey(TypeReferences.typeToken(ActiveBonusDetailsTypeToken().superType()), ActiveBonusDetailsPresenter::class.java)
        val activeBonusDetailsPresenterBeanDefinition =
            builder.bind(activeBonusDetailsPresenterKey, null, null)
        activeBonusDetailsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(ActiveBonusDetailsFactoryTypeToken().superType()), ActiveBonusDetailsPresenter::class.java),
                ActiveBonusDetailsPresenterFactory()
            )
        )

        // ArchiveBonusDetailsPresenter is supplied by ProviderFactoryOne, a generic provider name
        // not tied to the presenter.
        val archiveBonusDetailsPresenterKey =
            TypeKey(TypeReferences.typeToken(ArchiveBonusDetailsTypeToken().superType()), ArchiveBonusDetailsPresenter::class.java)
        val archiveBonusDetailsPresenterBeanDefinition =
            builder.bind(archiveBonusDetailsPresenterKey, null, null)
        archiveBonusDetailsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(ArchiveBonusDetailsFactoryTypeToken().superType()), ArchiveBonusDetailsPresenter::class.java),
                ProviderFactoryOne()
            )
        )

        // WebViewModel is the only bound class here named as a view model rather than a presenter,
        // yet it is registered in the same OrderCost2 shape. Its bound key uses WebBindingKeyOne.
        val webViewModelKey =
            TypeKey(TypeReferences.typeToken(WebBindingKeyOne().superType()), WebViewModel::class.java)
        val webViewModelBeanDefinition =
            builder.bind(webViewModelKey, null, null)
        webViewModelBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(WebViewModelFactoryTypeToken().superType()), WebViewModel::class.java),
                WebScreenFactory()
            )
        )

        // MapOrderDetailsPresenter is supplied by ProfileDependenciesFactory, a different class
        // from the ProfileFactory used for ChatPresenter.
        val mapOrderDetailsKey =
            TypeKey(TypeReferences.typeToken(MapOrderDetailsTypeToken().superType()), MapOrderDetailsPresenter::class.java)
        val mapOrderDetailsBeanDefinition =
            builder.bind(mapOrderDetailsKey, null, null)
        mapOrderDetailsBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(
                    TypeReferences.typeToken(MapOrderDetailsFactoryTypeToken().superType()),
                    MapOrderDetailsPresenter::class.java
                ),
                ProfileDependenciesFactory()
            )
        )

        // EtherCardSettingsPresenter and EtherSortSettingsPresenter, registered later, each keep
        // their own Ether token pair.
        val etherCardSettingsKey =
            TypeKey(TypeReferences.typeToken(EtherCardSettingsTypeToken().superType()), EtherCardSettingsPresenter::class.java)
        val etherCardSettingsBeanDefinition =
            builder.bind(etherCardSettingsKey, null, null)
        etherCardSettingsBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(EtherCardSettingsFactoryTypeToken().superType()), EtherCardSettingsPresenter::class.java),
                EtherCardSettingsProvider()
            )
        )

        // PushSettingsPresenter keeps the PushSettings token pair and is supplied by
        // PushSettingsProvider.
        val pushSettingsPresenterKey =
            TypeKey(TypeReferences.typeToken(PushSettingsTypeToken().superType()), PushSettingsPresenter::class.java)
        val pushSettingsPresenterBeanDefinition =
            builder.bind(pushSettingsPresenterKey, null, null)
        pushSettingsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(PushSettingsFactoryTypeToken().superType()), PushSettingsPresenter::class.java),
                PushSettingsProvider()
            )
        )

        // ZalviRelPresenter is supplied by StorageServiceProvider, with keys from
        // the ZalviRel token pair.
        val zalviRelPresenterKey =
            TypeKey(TypeReferences.typeToken(ZalviRelTypeToken().superType()), ZalviRelPresenter::class.java)
        val zalviRelPresenterBeanDefinition =
            builder.bind(zalviRelPresenterKey, null, null)
        zalviRelPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(
                    TypeReferences.typeToken(ZalviRelFactoryTypeToken().superType()),
                    ZalviRelPresenter::class.java
                ),
                StorageServiceProvider()
            )
        )

        // The bound key keeps the ActiveValtaVanDetails token name, but the factory key is built
        // from ProfileBundleTypeToken, and the provider is ClientBundleProvider.
        val activeValtaVanDetailsPresenterKey =
            TypeKey(TypeReferences.typeToken(ActiveValtaVanDetailsTypeToken().superType()), ActiveValtaVanDetailsPresenter::class.java)
        val activeValtaVanDetailsPresenterBeanDefinition =
            builder.bind(activeValtaVanDetailsPresenterKey, null, null)
        activeValtaVanDetailsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(
                    TypeReferences.typeToken(ProfileBundleTypeToken().superType()),
                    ActiveValtaVanDetailsPresenter::class.java
                ),
                ClientBundleProvider()
            )
        )

        // PlannedValtaVanPresenter is keyed by AccountTypeToken. AccountPresenter,
        // further down, uses AccountPresenterTypeToken instead, so the two bindings do not share a
        // token class.
        val plannedValtaVanPresenterKey =
            TypeKey(TypeReferences.typeToken(AccountTypeToken().superType()), PlannedValtaVanPresenter::class.java)
        val plannedValtaVanPresenterBeanDefinition =
            builder.bind(plannedValtaVanPresenterKey, null, null)
        plannedValtaVanPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(PlannedValtaVanFactoryTypeToken().superType()), PlannedValtaVanPresenter::class.java),
                PlannedValtaVanPresenterFactory()
            )
        )

        // InfoPresenter uses InfoBindingKeyOne for the bound key and InfoBindingKeyThree for the
        // factory key, and InfoFactory is constructed as its provider.
        val infoPresenterKey =
            TypeKey(TypeReferences.typeToken(InfoBindingKeyOne().superType()), InfoPresenter::class.java)
        val infoBeanDefinition =
            builder.bind(infoPresenterKey, null, null)
        infoBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(InfoBindingKeyThree().superType()), InfoPresenter::class.java),
                InfoFactory()
            )
        )

        // ChatPresenter is supplied by ProfileFactory, whose name does not follow the presenter's.
        val chatPresenterKey =
            TypeKey(TypeReferences.typeToken(ChatTypeToken().superType()), ChatPresenter::class.java)
        val chatBeanDefinition =
            builder.bind(chatPresenterKey, null, null)
        chatBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(ChatFactoryTypeToken().superType()), ChatPresenter::class.java),
                ProfileFactory()
            )
        )

        // AdditionalOptionsPresenter keeps the AdditionalOptions token pair, with
        // AdditionalOptionsProvider as its provider.
        val additionalOptionsPresenterKey =
            TypeKey(TypeReferences.typeToken(AdditionalOptionsTypeToken().superType()), AdditionalOptionsPresenter::class.java)
        val additionalOptionsBeanDefinition =
            builder.bind(additionalOptionsPresenterKey, null, null)
        additionalOptionsBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(AdditionalOptionsFactoryTypeToken().superType()), AdditionalOptionsPresenter::class.java),
                AdditionalOptionsProvider()
            )
        )

        // Three debug-log entries follow: DebugLogsPresenter, DebugLogDetailsPresenter and
        // DebugLogPresenter, each with its own token pair. The singular and plural names differ by
        // one letter, so check the token class when editing any of them.
        val debugLogsPresenterKey =
            TypeKey(TypeReferences.typeToken(DebugLogsTypeToken().superType()), DebugLogsPresenter::class.java)
        val debugLogsPresenterBeanDefinition =
            builder.bind(debugLogsPresenterKey, null, null)
        debugLogsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(DebugLogsFactoryTypeToken().superType()), DebugLogsPresenter::class.java),
                DebugLogsProvider()
            )
        )

        val debugLogDetailsPresenterKey =
            TypeKey(TypeReferences.typeToken(DebugLogDetailsTypeToken().superType()), DebugLogDetailsPresenter::class.java)
        val debugLogDetailsPresenterBeanDefinition =
            builder.bind(debugLogDetailsPresenterKey, null, null)
        debugLogDetailsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(DebugLogDetailsFactoryTypeToken().superType()), DebugLogDetailsPresenter::class.java),
                DebugLogDetailsProvider()
            )
        )

        // DebugLogPresenter is supplied by SessionServiceProvider, unlike its two neighbours,
        // whose providers carry debug-log names.
        val debugLogPresenterKey =
            TypeKey(TypeReferences.typeToken(DebugLogTypeToken().superType()), DebugLogPresenter::class.java)
        val debugLogPresenterBeanDefinition =
            builder.bind(debugLogPresenterKey, null, null)
        debugLogPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(DebugLogFactoryTypeToken().superType()), DebugLogPresenter::class.java),
                SessionServiceProvider()
            )
        )

        // The vehicle presenters registered from here onward each follow the standard token pair
        // and have their own provider. VehiclePresenter's key is built from its factory token:
        // VehicleTypeToken captures ObserveManualGeoStateUseCase.
        val vehiclePresenterKey =
            TypeKey(TypeReferences.typeToken(VehicleFactoryTypeToken().superType()), VehiclePresenter::class.java)
        // The bound key and the factory key here are built from identical arguments,
        // VehicleFactoryTypeToken and VehiclePresenter::class.java. This is the only TypeKey-based
        // entry in this method where the two match.
        val vehiclePresenterBeanDefinition =
            builder.bind(vehiclePresenterKey, null, null)
        vehiclePresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(VehicleFactoryTypeToken().superType()), VehiclePresenter::class.java),
                VehicleProvider()
            )
        )

        // VehicleDocumentsPresenter is a separate binding from OtherDocumentsPresenter further
        // down; the two share no token or provider class.
        val vehicleDocumentsPresenterKey =
            TypeKey(TypeReferences.typeToken(VehicleDocumentsTypeToken().superType()), VehicleDocumentsPresenter::class.java)
        val vehicleDocumentsPresenterBeanDefinition =
            builder.bind(vehicleDocumentsPresenterKey, null, null)
        vehicleDocumentsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(VehicleDocumentsFactoryTypeToken().superType()), VehicleDocumentsPresenter::class.java),
                VehicleDocumentsPresenterFactory()
            )
        )

        // GarneRelPresenter keeps the GarneRel token pair and is supplied by EarningsFactory.
        val garneRelPresenterKey =
            TypeKey(TypeReferences.typeToken(GarneRelTypeToken().superType()), GarneRelPresenter::class.java)
        val garneRelPresenterBeanDefinition =
            builder.bind(garneRelPresenterKey, null, null)
        garneRelPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(GarneRelFactoryTypeToken().superType()), GarneRelPresenter::class.java),
                EarningsFactory()
            )
        )

        // The key is built from AccountPresenterTypeToken, which differs from the AccountTypeToken
        // used for PlannedValtaVanPresenter above.
        val accountPresenterKey =
            TypeKey(TypeReferences.typeToken(AccountPresenterTypeToken().superType()), AccountPresenter::class.java)
        // The provider for AccountPresenter is OrderFactory, whose name does not follow the
        // presenter's.
        val accountPresenterBeanDefinition =
            builder.bind(accountPresenterKey, null, null)
        accountPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(AccountFactoryTypeToken().superType()), AccountPresenter::class.java),
                OrderFactory()
            )
        )

        // OtherDocumentsPresenter keeps the OtherDocuments token pair and is supplied by
        // OtherDocumentsProvider.
        val otherDocumentsPresenterKey =
            TypeKey(TypeReferences.typeToken(OtherDocumentsTypeToken().superType()), OtherDocumentsPresenter::class.java)
        val otherDocumentsPresenterBeanDefinition =
            builder.bind(otherDocumentsPresenterKey, null, null)
        otherDocumentsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(OtherDocumentsFactoryTypeToken().superType()), OtherDocumentsPresenter::class.java),
                OtherDocumentsProvider()
            )
        )

        // TempImagePresenter follows the usual two-token form, with TempImageProvider constructed
        // inline.
        val tempImagePresenterKey =
            TypeKey(TypeReferences.typeToken(TempImageTypeToken().superType()), TempImagePresenter::class.java)
        val tempImagePresenterBeanDefinition =
            builder.bind(tempImagePresenterKey, null, null)
        tempImagePresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(TempImageFactoryTypeToken().superType()), TempImagePresenter::class.java),
                TempImageProvider()
            )
        )

        // EtherSortSettingsPresenter is distinct from EtherCardSettingsPresenter above, with its
        // own token pair and its own EtherSortSettingsProvider.
        val etherSortSettingsPresenterKey =
            TypeKey(TypeReferences.typeToken(EtherSortSettingsTypeToken().superType()), EtherSortSettingsPresenter::class.java)
        val etherSortSettingsPresenterBeanDefinition =
            builder.bind(etherSortSettingsPresenterKey, null, null)
        etherSortSettingsPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(
                    TypeReferences.typeToken(EtherSortSettingsFactoryTypeToken().superType()),
                    EtherSortSettingsPresenter::class.java
                ),
                EtherSortSettingsProvider()
            )
        )

        // VehicleSelectionPresenter is supplied by DataProviderFactory and is unrelated to
        // VehiclePresenter's single-token key.
        val vehicleSelectionPresenterKey =
            TypeKey(TypeReferences.typeToken(VehicleSelectionTypeToken().superType()), VehicleSelectionPresenter::class.java)
        val vehicleSelectionPresenterBeanDefinition =
            builder.bind(vehicleSelectionPresenterKey, null, null)
        vehicleSelectionPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(
                    TypeReferences.typeToken(VehicleSelectionFactoryTypeToken().superType()),
                    VehicleSelectionPresenter::class.java
                ),
                DataProviderFactory()
            )
        )

        // The factory key uses RegisterStatusTypeTokenAlt, a separate class from the bound token
        // RegisterStatusTypeToken; the two names differ only by the suffix.
        val registerStatusPresenterKey =
            TypeKey(TypeReferences.typeToken(RegisterStatusTypeToken().superType()), RegisterStatusPresenter::class.java)
        val registerStatusPresenterBeanDefinition =
            builder.bind(registerStatusPresenterKey, null, null)
        registerStatusPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(
                    TypeReferences.typeToken(RegisterStatusTypeTokenAlt().superType()),
                    RegisterStatusPresenter::class.java
                ),
                RegisterStatusProvider()
            )
        )

        // The factory key comes from TicketBindingKeyOne, a different class from both tokens used
        // for TicketDetailsPresenter, while the bound key uses DriverSocialNetworkTypeToken.
        val driverSocialNetworkPresenterKey =
            TypeKey(TypeReferences.typeToken(DriverSocialNetworkTypeToken().superType()), DriverSocialNetworkPresenter::class.java)
        val driverSocialNetworkPresenterBeanDefinition =
            builder.bind(driverSocialNetworkPresenterKey, null, null)
        driverSocialNetworkPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(TicketBindingKeyOne().superType()), DriverSocialNetworkPresenter::class.java),
                DriverSocialNetworkPresenterFactory()
            )
        )

        // ScanCardPresenter is bound under LocationBindingKeyOne and supplied by LocationFactory,
        // while its factory key uses ScanCardFactoryTypeToken. This is the last registration, and
        // every entry above is already on the builder when it runs.
        val scanCardPresenterKey =
            TypeKey(TypeReferences.typeToken(LocationBindingKeyOne().superType()), ScanCardPresenter::class.java)
        val scanCardPresenterBeanDefinition =
            builder.bind(scanCardPresenterKey, null, null)
        scanCardPresenterBeanDefinition.with(
            OrderCost2(
                builder.contextType(),
                TypeKey(TypeReferences.typeToken(ScanCardFactoryTypeToken().superType()), ScanCardPresenter::class.java),
                LocationFactory()
            )
        )
    }
}
