/*
 * Runs one fixed, unconditional sequence of paired calls against a single c_2.b_2 builder, with
 * one pair per target class and no state kept between calls. Each pair passes builder.e a d_2 made
 * from r_2.d applied to a token's a() result plus the target class. It then passes the result's a
 * method an n_2 made from builder.a(), a second d_2 for the same class built from a different
 * token, and a factory. The object is itself a function of the builder, so invoke only forwards to
 * configure, and calling it again repeats every pair in the same order.
 */
package app.di

import app.profile.balance.WalletsViewModel
import app.servicemessages.messages.MessagesViewModel
import bh.c_2
import delivery.quatato.QuataToViewModel
import demo.orderdetails.DemoOrderDetailsViewModel
import demo.orderfinished.DemoOrderFinishedViewModel
import eh.n_2
import features.demo.activeorder.DemoActiveOrderViewModel
import gh.d_2
import gh.r_2
import info.compose.InfoViewModel
import dorlenex.DorleNexTracker
import tickets.history.TicketsHistoryViewModel
import renvoto.MultiRenvoToViewModel
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel
import ua.com.evrivel.uklondriver.features.agreement.DriverAgreementViewModel
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.OrderCancelReasonsViewModel
import ua.com.evrivel.uklondriver.features.currentorder.delivery.change.DeliveryOrderChangedInfoViewModel
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactForReturnViewModel
import ua.com.evrivel.uklondriver.features.currentorder.delivery.contact.ContactViewModel
import ua.com.evrivel.uklondriver.features.currentorder.delivery.postpayment.DeliveryPostPaymentViewModel
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaViewModel
import ua.com.evrivel.uklondriver.features.currentorder.delivery.trackingnumbers.TrackingNumbersViewModel
import ua.com.evrivel.uklondriver.features.deferred.DeferredOrdersInfoViewModel
import ua.com.evrivel.uklondriver.features.demo.loadordererror.LoadDemoOrderErrorViewModel
import ua.com.evrivel.uklondriver.features.dialogs.PaymentFailedDialogViewModel
import ua.com.evrivel.uklondriver.features.ether.list.EtherViewModel
import ua.com.evrivel.uklondriver.features.filters.chainofordersettings.methodinfo.ChainOfOrdersMethodsInfoViewModel
import ua.com.evrivel.uklondriver.features.filters.sectors.SectorsViewModel
import ua.com.evrivel.uklondriver.features.geochange.ChangeGeoManuallyViewModel
import ua.com.evrivel.uklondriver.features.login.changepassword.newpassword.NewPasswordViewModel
import ua.com.evrivel.uklondriver.features.login.jalritia.JalriTiaViewModel
import ua.com.evrivel.uklondriver.features.login.first.FirstLoginViewModel
import ua.com.evrivel.uklondriver.features.login.otc.OneTimeCodeViewModel
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyViewModel
import ua.com.evrivel.uklondriver.features.login.phonenumber.PhoneNumberViewModel
import ua.com.evrivel.uklondriver.features.newsandproposals.NewsAndProposalsViewModel
import ua.com.evrivel.uklondriver.features.newsandproposals.details.NewsAndProposalsDetailsViewModel
import ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo.NewYearValtaVanInfoViewModel
import ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation.DeferredOrderConfirmationViewModel
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.DeleteAccountViewModel
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountinfo.DeleteAccountInfoViewModel
import ua.com.evrivel.uklondriver.features.profile.account.deleteaccount.deleteaccountstatus.DeleteAccountStatusViewModel
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberViewModel
import ua.com.evrivel.uklondriver.features.profile.balance.pendingrepayments.PendingPaymentsViewModel
import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel
import ua.com.evrivel.uklondriver.features.profile.fleets.FleetsViewModel
import ua.com.evrivel.uklondriver.features.profile.statistics.StatisticsViewModel
import ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.bindpayee.BindPayoneerPayeeViewModel
import ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.selectbank.SelectBankViewModel
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.externalpaymentsystem.RefillWithExternalPaymentSystemViewModel
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.googlepay.CalneVoGooglePayViewModel
import ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.systemchoose.CalneVoSystemsViewModel
import ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo.SeldeNixAdditionalPaymentInfoViewModel
import ua.com.evrivel.uklondriver.features.profile.transfer.renreza.RenreZaViewModel
import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoViewModel
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel
import ua.com.evrivel.uklondriver.features.profile.vehicle.productconditions.delivery.DeliveryVehicleProductConditionsViewModel
import ua.com.evrivel.uklondriver.features.profile.vehicle.status.VehicleApplicationStatusViewModel
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.blocked.VehicleBlockedInfoViewModel
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.multipleblocking.VehicleMultipleBlockingInfoViewModel
import ua.com.evrivel.uklondriver.features.restrictions.RestrictionsViewModel
import ua.com.evrivel.uklondriver.features.servicemessages.ServiceMessagesViewModel
import ua.com.evrivel.uklondriver.features.settings.SettingsViewModel
import ua.com.evrivel.uklondriver.features.sos.SosInfoViewModel

/**
 * Registers a provider binding for each screen's view model in the DI builder.
 */
internal object ScreenBindings : (c_2.b_2) -> Unit {

    /**
     * Runs every binding block top to bottom against the given builder and returns nothing. There
     * are no branches, so each call makes the same builder.e, builder.a and .a calls in the same
     * order. Token objects and most factories are constructed fresh on each call, while the
     * factories named without parentheses are Kotlin objects reused across calls.
     */
    fun configure(builder: c_2.b_2) {
        // The first d_2 wraps r_2.d of a VehicleStatusTypeKey's a() result together with the
        // class. Every block in this method passes null for both trailing arguments of e.
        builder.e(
            d_2(r_2.d(VehicleStatusTypeKey().a()), VehicleApplicationStatusViewModel::class.java),
            null,
            null
        )
            .a(
                VehicleStatusProvider().let {
                    // Because .a is invoked on the value builder.e returned, builder.a() here is
                    // evaluated only after e has finished. let just hands the new
                    // VehicleStatusProvider to n_2 as it.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(VehicleStatusTypeToken().a()), VehicleApplicationStatusViewModel::class.java),
                        it
                    )
                }
            )

        // RestrictionsTypeToken goes to e and RestrictionsType to n_2, following the
        // first-token-to-e, second-token-to-n_2 layout every block uses.
        builder.e(
            d_2(r_2.d(RestrictionsTypeToken().a()), RestrictionsViewModel::class.java),
            null,
            null
        )
            .a(
                RestrictionsProvider().let {
                    // RestrictionsProvider is constructed anew on each configure call, since it is
                    // called with parentheses.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(RestrictionsType().a()), RestrictionsViewModel::class.java),
                        it
                    )
                }
            )

        // The class argument only has to be a Class, so tracker classes can be registered this way
        // too.
        builder.e(
            d_2(r_2.d(ExternalPaymentKey().a()), RefillWithExternalPaymentSystemViewModel::class.java),
            null,
            null
        )
            .a(
                ExternalPaymentProviderFactory().let {
                    // ExternalPaymentTypeToken builds this second d_2, while ExternalPaymentKey
                    // was used for the e call just above, and ExternalPaymentProviderFactory is
                    // the factory.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(ExternalPaymentTypeToken().a()), RefillWithExternalPaymentSystemViewModel::class.java),
                        it
                    )
                }
            )

        // The two DeleteAccountInfo token classes differ only by the trailing 2, so keep them apart
        // when editing.
        builder.e(
            d_2(r_2.d(DeleteAccountInfoTypeToken().a()), DeleteAccountInfoViewModel::class.java),
            null,
            null
        )
            .a(
                DeleteAccountInfoFactory().let {
                    // DeleteAccountInfoTypeToken2 feeds n_2, while the unsuffixed
                    // DeleteAccountInfoTypeToken fed builder.e above.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(DeleteAccountInfoTypeToken2().a()), DeleteAccountInfoViewModel::class.java),
                        it
                    )
                }
            )

        // DeleteAccountViewModel, DeleteAccountInfoViewModel and DeleteAccountStatusViewModel are
        // three separate classes with three separate blocks and factories.
        builder.e(
            d_2(r_2.d(DeleteAccountType().a()), DeleteAccountViewModel::class.java),
            null,
            null
        )
            .a(
                DeleteAccountFactory().let {
                    // DeleteAccountTypeKey builds this d_2, while DeleteAccountType was the token
                    // for builder.e.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(DeleteAccountTypeKey().a()), DeleteAccountViewModel::class.java),
                        it
                    )
                }
            )

        // Here the TypeToken name goes to e and the TypeKey name to n_2. The VehicleStatus block
        // does the opposite, so the suffix alone does not tell which call a token belongs to.
        builder.e(
            d_2(r_2.d(DeleteAccountStatusTypeToken().a()), DeleteAccountStatusViewModel::class.java),
            null,
            null
        )
            .a(
                DeleteAccountStatusFactory().let {
                    // A fresh DeleteAccountStatusFactory is built per call and passed through let
                    // as it.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(DeleteAccountStatusTypeKey().a()), DeleteAccountStatusViewModel::class.java),
                        it
                    )
                }
            )

        // SettingsViewModel uses SettingsFeatureTypeKey for e and SettingsType for n_2.
        builder.e(
            d_2(r_2.d(SettingsFeatureTypeKey().a()), SettingsViewModel::class.java),
            null,
            null
        )
            .a(
                SettingsViewModelFactory.let {
                    // SettingsViewModelFactory appears without parentheses, so it names a Kotlin
                    // object or companion object. The same instance is passed on every configure
                    // call instead of a new one.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(SettingsType().a()), SettingsViewModel::class.java),
                        it
                    )
                }
            )

        // AboutServiceViewModel uses AboutType for e and AboutTypeToken for n_2.
        builder.e(
            d_2(r_2.d(AboutType().a()), AboutServiceViewModel::class.java),
            null,
            null
        )
            .a(
                AboutFactory().let {
                    // AboutFactory is instantiated here, unlike object-style factories such as
                    // SettingsViewModelFactory.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(AboutTypeToken().a()), AboutServiceViewModel::class.java),
                        it
                    )
                }
            )

        // WalletsViewModel uses AccountTypeToken2 for e and AccountTypeToken3 for n_2. Neither is
        // an unsuffixed AccountTypeToken.
        builder.e(
            d_2(r_2.d(AccountTypeToken2().a()), WalletsViewModel::class.java),
            null,
            null
        )
            .a(
                AccountFactory().let {
                    // AccountFactory is the WalletsViewModel factory. The similarly named
                    // WalletDetailsFactory further down belongs to WalletDetailsViewModel.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(AccountTypeToken3().a()), WalletsViewModel::class.java),
                        it
                    )
                }
            )

        // MessagesViewModel, from app.servicemessages.messages, takes ApiTypeToken for e. It is a
        // different class from ServiceMessagesViewModel, which has its own block further down.
        builder.e(
            d_2(r_2.d(ApiTypeToken().a()), MessagesViewModel::class.java),
            null,
            null
        )
            .a(
                MessagesViewModelProvider().let {
                    // MessagesTypeKey builds the second d_2, and a new MessagesViewModelProvider
                    // is the factory.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(MessagesTypeKey().a()), MessagesViewModel::class.java),
                        it
                    )
                }
            )

        // MultiRenvoToViewModel is distinct from StatisticsViewModel, which is bound further
        // down with its own tokens and factory.
        builder.e(
            d_2(r_2.d(RenvoToTypeKey().a()), MultiRenvoToViewModel::class.java),
            null,
            null
        )
            .a(
                RenvoToFactory().let {
                    // RenvoToTypeToken pairs with RenvoToFactory for n_2, while RenvoToTypeKey was
                    // used for e.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(RenvoToTypeToken().a()), MultiRenvoToViewModel::class.java),
                        it
                    )
                }
            )

        // TicketsHistoryViewModel uses TicketsHistoryTypeKey for e and TicketsHistoryTypeToken for
        // n_2.
        builder.e(
            d_2(r_2.d(TicketsHistoryTypeKey().a()), TicketsHistoryViewModel::class.java),
            null,
            null
        )
            .a(
                ServiceMessagesProvider().let {
                    // The factory here is ServiceMessagesProvider, while the
                    // ServiceMessagesViewModel block further down uses
                    // ServiceMessagesListProvider. Keep the two names distinct when editing either
                    // block.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(TicketsHistoryTypeToken().a()), TicketsHistoryViewModel::class.java),
                        it
                    )
                }
            )

        // TorriVoViewModel, from the profile transfer torrivo package, takes TorriVoTypeToken for
        // e.
        builder.e(
            d_2(r_2.d(TorriVoTypeToken().a()), TorriVoViewModel::class.java),
            null,
            null
        )
            .a(
                TorriVoFactory().let {
                    // TorriVoTypeKey and a new TorriVoFactory complete the second call.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(TorriVoTypeKey().a()), TorriVoViewModel::class.java),
                        it
                    )
                }
            )

        // DradeLiaViewModel takes DradeLiaTypeKey for e. The second d_2 uses
        // DradeLiaFeatureTypeKey, a separate class despite the shared prefix.
        builder.e(
            d_2(r_2.d(DradeLiaTypeKey().a()), DradeLiaViewModel::class.java),
            null,
            null
        )
            .a(
                DradeLiaProviderFactory().let {
                    // DradeLiaProviderFactory is created afresh and handed unchanged to n_2 by
                    // let.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(DradeLiaFeatureTypeKey().a()), DradeLiaViewModel::class.java),
                        it
                    )
                }
            )

        // SosInfoViewModel uses SosTypeKey for e and SosType for n_2.
        builder.e(
            d_2(r_2.d(SosTypeKey().a()), SosInfoViewModel::class.java),
            null,
            null
        )
            .a(
                SosFactory.let {
                    // SosFactory is referenced as an object, so one shared instance is passed on
                    // every call.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(SosType().a()), SosInfoViewModel::class.java),
                        it
                    )
                }
            )

        // JalriTiaViewModel uses JalriTiaType for e and JalriTiaTypeToken for n_2.
        builder.e(
            d_2(r_2.d(JalriTiaType().a()), JalriTiaViewModel::class.java),
            null,
            null
        )
            .a(
                JalriTiaFactory().let {
                    // A new JalriTiaFactory is the factory for the JalriTiaViewModel from the
                    // login package.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(JalriTiaTypeToken().a()), JalriTiaViewModel::class.java),
                        it
                    )
                }
            )

        // DeliveryOrderChangedInfoViewModel takes DeliveryChangeTypeToken for e.
        builder.e(
            d_2(r_2.d(DeliveryChangeTypeToken().a()), DeliveryOrderChangedInfoViewModel::class.java),
            null,
            null
        )
            .a(
                DeliveryChangeProvider().let {
                    // The second token is DeliveryChangeTypeToken22, with a double 2, not
                    // DeliveryChangeTypeToken. DeliveryChangeProvider is the factory.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(DeliveryChangeTypeToken22().a()), DeliveryOrderChangedInfoViewModel::class.java),
                        it
                    )
                }
            )

        // NewPasswordViewModel takes NewPasswordTypeToken for e.
        builder.e(
            d_2(r_2.d(NewPasswordTypeToken().a()), NewPasswordViewModel::class.java),
            null,
            null
        )
            .a(
                NewPasswordFactory().let {
                    // TypeKeyNewPasswordVm puts the TypeKey part first, unlike most token names
                    // here. NewPasswordFactory is constructed per call.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(TypeKeyNewPasswordVm().a()), NewPasswordViewModel::class.java),
                        it
                    )
                }
            )

        // DorleNexTracker is a tracker class, not a view model, and is still registered
        // through the same e and n_2 pair.
        builder.e(
            d_2(r_2.d(DorleNexTypeKey().a()), DorleNexTracker::class.java),
            null,
            null
        )
            .a(
                DorleNexTrackerFactory().let {
                    // DorleNexTypeToken builds the second d_2, and a new DorleNexTrackerFactory is
                    // the third n_2 argument.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(DorleNexTypeToken().a()), DorleNexTracker::class.java),
                        it
                    )
                }
            )

        // InfoViewModel, from info.compose, uses InfoTypeKey for e and InfoTypeToken for n_2.
        builder.e(
            d_2(r_2.d(InfoTypeKey().a()), InfoViewModel::class.java),
            null,
            null
        )
            .a(
                PayoneerTransferProvider().let {
                    // The factory for InfoViewModel is PayoneerTransferProvider. The Payoneer bank
                    // and payee blocks below use PayoneerFactory and PayoneerBindPayeeProvider
                    // instead.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(InfoTypeToken().a()), InfoViewModel::class.java),
                        it
                    )
                }
            )

        // ContactViewModel and ContactForReturnViewModel share a package but are bound separately.
        // This block uses DeliveryContactFactory, and the other uses DeliveryContactFactory2 with
        // different tokens.
        builder.e(
            d_2(r_2.d(DeliveryContactTypeKey().a()), ContactViewModel::class.java),
            null,
            null
        )
            .a(
                DeliveryContactFactory().let {
                    // DeliveryContactTypeToken completes the ContactViewModel block, and
                    // DeliveryContactTypeKey went to e.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(DeliveryContactTypeToken().a()), ContactViewModel::class.java),
                        it
                    )
                }
            )

        // TrackingNumbersViewModel takes TrackingNumbersTypeKey for e.
        builder.e(
            d_2(r_2.d(TrackingNumbersTypeKey().a()), TrackingNumbersViewModel::class.java),
            null,
            null
        )
            .a(
                TrackingNumbersProviderFactory().let {
                    // TrackingNumbersFeatureTypeKey, not TrackingNumbersTypeKey, builds the second
                    // d_2, paired with a new TrackingNumbersProviderFactory.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(TrackingNumbersFeatureTypeKey().a()), TrackingNumbersViewModel::class.java),
                        it
                    )
                }
            )

        // WalletDetailsViewModel uses WalletDetailsTypeKey for e and WalletDetailsType for n_2.
        builder.e(
            d_2(r_2.d(WalletDetailsTypeKey().a()), WalletDetailsViewModel::class.java),
            null,
            null
        )
            .a(
                WalletDetailsFactory.let {
                    // WalletDetailsFactory has no parentheses, so the same object instance goes to
                    // n_2 on every call.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(WalletDetailsType().a()), WalletDetailsViewModel::class.java),
                        it
                    )
                }
            )

        // WithdrawFundsOptionsTypeToken goes to e, and its suffixed twin
        // WithdrawFundsOptionsTypeToken2 goes to n_2.
        builder.e(
            d_2(r_2.d(WithdrawFundsOptionsTypeToken().a()), WithdrawFundsOptionsViewModel::class.java),
            null,
            null
        )
            .a(
                WithdrawFundsOptionsFactory().let {
                    // A new WithdrawFundsOptionsFactory is created and passed as it.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(WithdrawFundsOptionsTypeToken2().a()), WithdrawFundsOptionsViewModel::class.java),
                        it
                    )
                }
            )

        // FleetsViewModel follows the same Token and Token2 split, with FleetsTypeToken for e.
        builder.e(
            d_2(r_2.d(FleetsTypeToken().a()), FleetsViewModel::class.java),
            null,
            null
        )
            .a(
                FleetsProvider().let {
                    // FleetsTypeToken2 and a new FleetsProvider make up the second call.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(FleetsTypeToken2().a()), FleetsViewModel::class.java),
                        it
                    )
                }
            )

        // RenreZaViewModel, SeldeNixAdditionalPaymentInfoViewModel and
        // TorriVoViewModel are three different classes. Each has its own pair of tokens and
        // its own factory.
        builder.e(
            d_2(r_2.d(RenreZaTypeToken().a()), RenreZaViewModel::class.java),
            null,
            null
        )
            .a(
                RenreZaFactory().let {
                    // RenreZaTypeToken went to e. TypeKeyRenreZaVm, with its TypeKey-first name,
                    // builds the second d_2 alongside RenreZaFactory.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(TypeKeyRenreZaVm().a()), RenreZaViewModel::class.java),
                        it
                    )
                }
            )

        // PendingPaymentsViewModel, from the pendingrepayments package, takes PendingRepaymentsKey
        // for e.
        builder.e(
            d_2(r_2.d(PendingRepaymentsKey().a()), PendingPaymentsViewModel::class.java),
            null,
            null
        )
            .a(
                PendingRepaymentsProvider().let {
                    // PendingRepaymentsTypeToken and a new PendingRepaymentsProvider complete the
                    // block.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(PendingRepaymentsTypeToken().a()), PendingPaymentsViewModel::class.java),
                        it
                    )
                }
            )

        // SeldeNixAdditionalPaymentInfoViewModel takes SeldeNixAdditionalPaymentInfoTypeKey for e.
        builder.e(
            d_2(r_2.d(SeldeNixAdditionalPaymentInfoTypeKey().a()), SeldeNixAdditionalPaymentInfoViewModel::class.java),
            null,
            null
        )
            .a(
                SeldeNixAdditionalPaymentInfoProvider().let {
                    // The second token is the shorter SeldeNixPaymentInfoTypeToken, which drops
                    // Additional from the name.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(SeldeNixPaymentInfoTypeToken().a()), SeldeNixAdditionalPaymentInfoViewModel::class.java),
                        it
                    )
                }
            )

        // CalneVoSystemsViewModel uses CalneVoSystemChooseTypeToken for e and
        // CalneVoSystemChooseTypeKey for n_2.
        builder.e(
            d_2(r_2.d(CalneVoSystemChooseTypeToken().a()), CalneVoSystemsViewModel::class.java),
            null,
            null
        )
            .a(
                CalneVoSystemChooseFactory().let {
                    // CalneVoSystemChooseFactory is built fresh for the second call.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(CalneVoSystemChooseTypeKey().a()), CalneVoSystemsViewModel::class.java),
                        it
                    )
                }
            )

        // CalneVoGooglePayViewModel takes GooglePayRefillTypeKey for e.
        builder.e(
            d_2(r_2.d(GooglePayRefillTypeKey().a()), CalneVoGooglePayViewModel::class.java),
            null,
            null
        )
            .a(
                GooglePayProviderFactory().let {
                    // GooglePayAltTypeKey, a separate class from GooglePayRefillTypeKey, builds
                    // the second d_2, and GooglePayProviderFactory is the factory.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(GooglePayAltTypeKey().a()), CalneVoGooglePayViewModel::class.java),
                        it
                    )
                }
            )

        // DriverAgreementViewModel uses AgreementType for e and AgreementViewType for n_2.
        builder.e(
            d_2(r_2.d(AgreementType().a()), DriverAgreementViewModel::class.java),
            null,
            null
        )
            .a(
                AgreementFactory.let {
                    // AgreementFactory is an object reference, so one instance is shared across
                    // configure calls.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(AgreementViewType().a()), DriverAgreementViewModel::class.java),
                        it
                    )
                }
            )

        // ChangeTaxIdentificationNumberViewModel takes TaxIdentificationTypeToken for e.
        builder.e(
            d_2(r_2.d(TaxIdentificationTypeToken().a()), ChangeTaxIdentificationNumberViewModel::class.java),
            null,
            null
        )
            .a(
                TaxIdentificationFactory().let {
                    // TaxIdentificationTypeToken2 and a new TaxIdentificationFactory finish the
                    // block.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(TaxIdentificationTypeToken2().a()), ChangeTaxIdentificationNumberViewModel::class.java),
                        it
                    )
                }
            )

        // PaymentFailedDialogViewModel uses DialogsTypeToken for e and DialogsTypeToken2 for n_2.
        builder.e(
            d_2(r_2.d(DialogsTypeToken().a()), PaymentFailedDialogViewModel::class.java),
            null,
            null
        )
            .a(
                DialogsProvider().let {
                    // DialogsProvider is constructed per call and passed through let.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(DialogsTypeToken2().a()), PaymentFailedDialogViewModel::class.java),
                        it
                    )
                }
            )

        // ChangeGeoManuallyViewModel takes GeoChangeTypeToken for e.
        builder.e(
            d_2(r_2.d(GeoChangeTypeToken().a()), ChangeGeoManuallyViewModel::class.java),
            null,
            null
        )
            .a(
                ChangeGeoManuallyProvider().let {
                    // The second token, TypeKeyGeochange, has a lowercase c, unlike
                    // GeoChangeTypeToken above.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(TypeKeyGeochange().a()), ChangeGeoManuallyViewModel::class.java),
                        it
                    )
                }
            )

        // VehicleBlockedInfoViewModel uses VehicleBlockedKey for e and VehicleBlockedKey2 for n_2.
        builder.e(
            d_2(r_2.d(VehicleBlockedKey().a()), VehicleBlockedInfoViewModel::class.java),
            null,
            null
        )
            .a(
                VehicleBlockedFactory().let {
                    // VehicleBlockedFactory is created anew for each configure call.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(VehicleBlockedKey2().a()), VehicleBlockedInfoViewModel::class.java),
                        it
                    )
                }
            )

        // VehicleMultipleBlockingInfoViewModel takes VehicleMultipleBlockingKey for e.
        builder.e(
            d_2(r_2.d(VehicleMultipleBlockingKey().a()), VehicleMultipleBlockingInfoViewModel::class.java),
            null,
            null
        )
            .a(
                VehicleSelectionBlockingProvider().let {
                    // VehicleMultipleBlockingTypeToken forms the second call with
                    // VehicleSelectionBlockingProvider, whose name says Selection rather than
                    // MultipleBlocking.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(VehicleMultipleBlockingTypeToken().a()), VehicleMultipleBlockingInfoViewModel::class.java),
                        it
                    )
                }
            )

        // EtherViewModel uses EtherListKey for e and EtherListTypeToken for n_2.
        builder.e(
            d_2(r_2.d(EtherListKey().a()), EtherViewModel::class.java),
            null,
            null
        )
            .a(
                EtherListFactory().let {
                    // EtherListFactory is instantiated and handed to n_2.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(EtherListTypeToken().a()), EtherViewModel::class.java),
                        it
                    )
                }
            )

        // StatisticsViewModel takes ProfileStatisticsTypeToken for e.
        builder.e(
            d_2(r_2.d(ProfileStatisticsTypeToken().a()), StatisticsViewModel::class.java),
            null,
            null
        )
            .a(
                StatisticsProviderFactory().let {
                    // StatisticsTypeKey and a new StatisticsProviderFactory complete the block.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(StatisticsTypeKey().a()), StatisticsViewModel::class.java),
                        it
                    )
                }
            )

        // DeferredOrderConfirmationViewModel uses DeferredOrderConfirmationTypeKey for e and
        // DeferredOrderConfirmationType for n_2.
        builder.e(
            d_2(r_2.d(DeferredOrderConfirmationTypeKey().a()), DeferredOrderConfirmationViewModel::class.java),
            null,
            null
        )
            .a(
                DeferredOrderConfirmationFactory.let {
                    // DeferredOrderConfirmationFactory is referenced as an object, not
                    // constructed.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(DeferredOrderConfirmationType().a()), DeferredOrderConfirmationViewModel::class.java),
                        it
                    )
                }
            )

        // ContactForReturnViewModel takes CurrentOrderContactType for e rather than a
        // DeliveryContact token.
        builder.e(
            d_2(r_2.d(CurrentOrderContactType().a()), ContactForReturnViewModel::class.java),
            null,
            null
        )
            .a(
                DeliveryContactFactory2().let {
                    // DeliveryContactTypeToken2 and DeliveryContactFactory2 are the suffixed
                    // counterparts of the ContactViewModel block's token and factory.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(DeliveryContactTypeToken2().a()), ContactForReturnViewModel::class.java),
                        it
                    )
                }
            )

        // DeferredOrdersInfoViewModel takes DeferredTypeToken for e.
        builder.e(
            d_2(r_2.d(DeferredTypeToken().a()), DeferredOrdersInfoViewModel::class.java),
            null,
            null
        )
            .a(
                DeferredFactory().let {
                    // DeferredOrderTypeToken, which adds Order to the name, builds the second d_2
                    // alongside a new DeferredFactory.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(DeferredOrderTypeToken().a()), DeferredOrdersInfoViewModel::class.java),
                        it
                    )
                }
            )

        // QuataToViewModel uses QuataToTypeToken for e and QuataToTypeKey for n_2.
        builder.e(
            d_2(r_2.d(QuataToTypeToken().a()), QuataToViewModel::class.java),
            null,
            null
        )
            .a(
                QuataToProvider().let {
                    // QuataToProvider is built per call and passed as it.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(QuataToTypeKey().a()), QuataToViewModel::class.java),
                        it
                    )
                }
            )

        // NewsAndProposalsViewModel takes NewsAndProposalsKey for e.
        builder.e(
            d_2(r_2.d(NewsAndProposalsKey().a()), NewsAndProposalsViewModel::class.java),
            null,
            null
        )
            .a(
                NewsAndProposalsFactory().let {
                    // NewsKey2 is the second token, and it does not share the NewsAndProposals
                    // prefix.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(NewsKey2().a()), NewsAndProposalsViewModel::class.java),
                        it
                    )
                }
            )

        // ServiceMessagesViewModel uses ServiceMessagesTypeKey for e and ServiceMessagesTypeToken
        // for n_2.
        builder.e(
            d_2(r_2.d(ServiceMessagesTypeKey().a()), ServiceMessagesViewModel::class.java),
            null,
            null
        )
            .a(
                ServiceMessagesListProvider().let {
                    // ServiceMessagesListProvider, not ServiceMessagesProvider, is the factory
                    // here.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(ServiceMessagesTypeToken().a()), ServiceMessagesViewModel::class.java),
                        it
                    )
                }
            )

        // NewsAndProposalsDetailsViewModel takes NewsDetailsTypeToken for e.
        builder.e(
            d_2(r_2.d(NewsDetailsTypeToken().a()), NewsAndProposalsDetailsViewModel::class.java),
            null,
            null
        )
            .a(
                NewsDetailsFactory().let {
                    // NewsDetailsTypeKey and a new NewsDetailsFactory finish the details block.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(NewsDetailsTypeKey().a()), NewsAndProposalsDetailsViewModel::class.java),
                        it
                    )
                }
            )

        // PhoneNumberViewModel takes PhoneNumberTypeToken for e.
        builder.e(
            d_2(r_2.d(PhoneNumberTypeToken().a()), PhoneNumberViewModel::class.java),
            null,
            null
        )
            .a(
                PhoneNumberProviderFactory().let {
                    // PhoneNumberTypeKey and a new PhoneNumberProviderFactory form the second
                    // call.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(PhoneNumberTypeKey().a()), PhoneNumberViewModel::class.java),
                        it
                    )
                }
            )

        // OneTimeCodeViewModel uses OtcTypeKey for e and OtcLoginType for n_2.
        builder.e(
            d_2(r_2.d(OtcTypeKey().a()), OneTimeCodeViewModel::class.java),
            null,
            null
        )
            .a(
                OtcLoginFactory.let {
                    // OtcLoginFactory is an object reference shared across calls.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(OtcLoginType().a()), OneTimeCodeViewModel::class.java),
                        it
                    )
                }
            )

        // DeliveryPostPaymentViewModel takes PostPaymentTypeToken for e.
        builder.e(
            d_2(r_2.d(PostPaymentTypeToken().a()), DeliveryPostPaymentViewModel::class.java),
            null,
            null
        )
            .a(
                PostPaymentFactory().let {
                    // PostPaymentTypeToken2 and a new PostPaymentFactory complete the block.
                    n_2(
                        builder.a(),
                        d_2(r_2.d(PostPaymentTypeToken2().a()), DeliveryPostPaymentViewModel::class.java),
                        it
                    )
                }
            )

        // From here on, .a is chained on the same line that closes the e call, which does not
        // change the order of evaluation. OrderCancelReasonsViewModel takes CancelReasonTypeToken2
        // for e.
        builder.e(
            d_2(r_2.d(CancelReasonTypeToken2().a()), OrderCancelReasonsViewModel::class.java),
            null,
            null
        ).a(
            CancelReasonFactory().let {
                // CancelReasonTypeToken22 is used for n_2, so the two tokens differ only by one
                // trailing 2.
                n_2(
                    builder.a(),
                    d_2(r_2.d(CancelReasonTypeToken22().a()), OrderCancelReasonsViewModel::class.java),
                    it
                )
            }
        )

        // DeliveryVehicleProductConditionsViewModel takes DeliveryConditionsTypeToken for e.
        builder.e(
            d_2(r_2.d(DeliveryConditionsTypeToken().a()), DeliveryVehicleProductConditionsViewModel::class.java),
            null,
            null
        ).a(
            DeliveryConditionsProvider().let {
                // ProductDeliveryKey, with its words in a different order, builds the second d_2
                // next to DeliveryConditionsProvider.
                n_2(
                    builder.a(),
                    d_2(r_2.d(ProductDeliveryKey().a()), DeliveryVehicleProductConditionsViewModel::class.java),
                    it
                )
            }
        )

        // SelectBankViewModel takes TypeKeyPayoneerBank for e.
        builder.e(
            d_2(r_2.d(TypeKeyPayoneerBank().a()), SelectBankViewModel::class.java),
            null,
            null
        ).a(
            PayoneerFactory().let {
                // SelectBankTypeToken and a new PayoneerFactory form the second call.
                n_2(
                    builder.a(),
                    d_2(r_2.d(SelectBankTypeToken().a()), SelectBankViewModel::class.java),
                    it
                )
            }
        )

        // BindPayoneerPayeeViewModel takes BindPayeeTypeKey for e.
        builder.e(
            d_2(r_2.d(BindPayeeTypeKey().a()), BindPayoneerPayeeViewModel::class.java),
            null,
            null
        ).a(
            PayoneerBindPayeeProvider().let {
                // BindPayeeTypeToken and PayoneerBindPayeeProvider finish the block.
                n_2(
                    builder.a(),
                    d_2(r_2.d(BindPayeeTypeToken().a()), BindPayoneerPayeeViewModel::class.java),
                    it
                )
            }
        )

        // SectorsViewModel uses SectorsFilterTypeToken for e and SectorsFilterTypeKey for n_2.
        builder.e(
            d_2(r_2.d(SectorsFilterTypeToken().a()), SectorsViewModel::class.java),
            null,
            null
        ).a(
            SectorsFilterFactory().let {
                // SectorsFilterFactory is created per call.
                n_2(
                    builder.a(),
                    d_2(r_2.d(SectorsFilterTypeKey().a()), SectorsViewModel::class.java),
                    it
                )
            }
        )

        // DemoOrderDetailsViewModel takes DemoOrderDetailsTypeKey for e.
        builder.e(
            d_2(r_2.d(DemoOrderDetailsTypeKey().a()), DemoOrderDetailsViewModel::class.java),
            null,
            null
        ).a(
            DemoOrderDetailsProviderFactory().let {
                // DemoOrderDetailsTypeToken and a new DemoOrderDetailsProviderFactory complete the
                // block.
                n_2(
                    builder.a(),
                    d_2(r_2.d(DemoOrderDetailsTypeToken().a()), DemoOrderDetailsViewModel::class.java),
                    it
                )
            }
        )

        // LoadDemoOrderErrorViewModel uses LoadOrderErrorType for e and LoadOrderErrorViewType for
        // n_2.
        builder.e(
            d_2(r_2.d(LoadOrderErrorType().a()), LoadDemoOrderErrorViewModel::class.java),
            null,
            null
        ).a(
            LoadOrderErrorFactory.let {
                // LoadOrderErrorFactory is an object reference. Every block after this one
                // constructs its factory with parentheses.
                n_2(
                    builder.a(),
                    d_2(r_2.d(LoadOrderErrorViewType().a()), LoadDemoOrderErrorViewModel::class.java),
                    it
                )
            }
        )

        // NewYearValtaVanInfoViewModel takes NewYearCommissionInfoTypeToken for e.
        builder.e(
            d_2(r_2.d(NewYearCommissionInfoTypeToken().a()), NewYearValtaVanInfoViewModel::class.java),
            null,
            null
        ).a(
            NewYearCommissionInfoFactory().let {
                // NewYearCommissionInfoTypeToken2 and a new NewYearCommissionInfoFactory form the
                // second call.
                n_2(
                    builder.a(),
                    d_2(r_2.d(NewYearCommissionInfoTypeToken2().a()), NewYearValtaVanInfoViewModel::class.java),
                    it
                )
            }
        )

        // DemoActiveOrderViewModel takes RouteTypeToken for e, a name unlike the view model's own.
        builder.e(
            d_2(r_2.d(RouteTypeToken().a()), DemoActiveOrderViewModel::class.java),
            null,
            null
        ).a(
            OrderServicesProvider().let {
                // DemoActiveOrderTypeToken and a new OrderServicesProvider complete the block.
                n_2(
                    builder.a(),
                    d_2(r_2.d(DemoActiveOrderTypeToken().a()), DemoActiveOrderViewModel::class.java),
                    it
                )
            }
        )

        // DemoOrderFinishedViewModel uses DemoOrderFinishedTypeToken for e and
        // DemoOrderFinishedTypeKey for n_2.
        builder.e(
            d_2(r_2.d(DemoOrderFinishedTypeToken().a()), DemoOrderFinishedViewModel::class.java),
            null,
            null
        ).a(
            DemoOrderFinishedFactory().let {
                // DemoOrderFinishedFactory is constructed per call.
                n_2(
                    builder.a(),
                    d_2(r_2.d(DemoOrderFinishedTypeKey().a()), DemoOrderFinishedViewModel::class.java),
                    it
                )
            }
        )

        // FirstLoginViewModel takes LoginFirstKey for e, whose words run in the opposite order to
        // the class name.
        builder.e(
            d_2(r_2.d(LoginFirstKey().a()), FirstLoginViewModel::class.java),
            null,
            null
        ).a(
            LoginFirstFactory().let {
                // FirstLoginTypeToken and a new LoginFirstFactory complete the block.
                n_2(
                    builder.a(),
                    d_2(r_2.d(FirstLoginTypeToken().a()), FirstLoginViewModel::class.java),
                    it
                )
            }
        )

        // PasskeyViewModel uses PasskeyTypeKey for e and PasskeyTypeToken for n_2.
        builder.e(
            d_2(r_2.d(PasskeyTypeKey().a()), PasskeyViewModel::class.java),
            null,
            null
        ).a(
            PasskeyLoginProvider().let {
                // PasskeyLoginProvider is built per call.
                n_2(
                    builder.a(),
                    d_2(r_2.d(PasskeyTypeToken().a()), PasskeyViewModel::class.java),
                    it
                )
            }
        )

        // ChainOfOrdersMethodsInfoViewModel takes ChainOfOrderMethodInfoTypeToken for e. This is
        // the last block, so configure returns right after its .a call.
        builder.e(
            d_2(r_2.d(ChainOfOrderMethodInfoTypeToken().a()), ChainOfOrdersMethodsInfoViewModel::class.java),
            null,
            null
        ).a(
            ChainOfOrderSettingsFactory().let {
                // ChainOfOrderSettingsTypeKey and ChainOfOrderSettingsFactory, named after
                // settings rather than method info, finish the sequence.
                n_2(
                    builder.a(),
                    d_2(r_2.d(ChainOfOrderSettingsTypeKey().a()), ChainOfOrdersMethodsInfoViewModel::class.java),
                    it
                )
            }
        )
    }

    /**
     * Lets the object be used directly as a (c_2.b_2) -> Unit value, so ScreenBindings can be
     * passed wherever such a function is accepted.
     */
    override fun invoke(builder: c_2.b_2) {
        // All work goes through configure, so calling the object or calling configure makes the
        // identical sequence of calls.
        configure(builder)
    }
}
