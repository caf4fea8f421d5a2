/*
 * Adapts the DriverGatewayApi contract onto many per-area remote API interfaces, covering ride
 * orders, deliveries, payments, chat, tickets, vehicles, auth and courier features. Every override
 * is a suspend function whose body makes one call on one injected API and returns that call's
 * result as is, or nothing. Arguments are forwarded by name, so parameter order and names may
 * differ between this class and the API it calls. No method catches exceptions, so any failure
 * raised by an API call propagates to the caller. Driver-side and courier-side APIs are both
 * injected, and several methods come in pairs that differ only in which of the two groups they
 * call.
 */
package app.driver

import credential.passkey.CreatePasskeyRequestData
import credential.passkey.SignInPasskeyRequestData

import okhttp3.ResponseBody
import ua.com.evrivel.uklondriver.data.remote.api.AcceptOrderApi
import ua.com.evrivel.uklondriver.data.remote.api.ActiveOrdersApi
import ua.com.evrivel.uklondriver.data.remote.api.AgreementApi
import ua.com.evrivel.uklondriver.data.remote.api.ArchiveOrderApi
import ua.com.evrivel.uklondriver.data.remote.api.AuthApi
import ua.com.evrivel.uklondriver.data.remote.api.BalanceApi
import ua.com.evrivel.uklondriver.data.remote.api.BonusesApi
import ua.com.evrivel.uklondriver.data.remote.api.ChangeOrderRequestApi
import ua.com.evrivel.uklondriver.data.remote.api.ChatApi
import ua.com.evrivel.uklondriver.data.remote.api.CommissionApi
import ua.com.evrivel.uklondriver.data.remote.api.ConfirmPhoneApi
import ua.com.evrivel.uklondriver.data.remote.api.ContactsApi
import ua.com.evrivel.uklondriver.data.remote.api.CountryCitiesApi
import ua.com.evrivel.uklondriver.data.remote.api.DriverConfigurationApi
import ua.com.evrivel.uklondriver.data.remote.api.DriverStateApi
import ua.com.evrivel.uklondriver.data.remote.api.FiltersApi
import ua.com.evrivel.uklondriver.data.remote.api.GalraNorApi
import ua.com.evrivel.uklondriver.data.remote.api.IdleApi
import ua.com.evrivel.uklondriver.data.remote.api.ImagesApi
import ua.com.evrivel.uklondriver.data.remote.api.KarmaApi
import ua.com.evrivel.uklondriver.data.remote.api.MessageApi
import ua.com.evrivel.uklondriver.data.remote.api.OnboardingApi
import ua.com.evrivel.uklondriver.data.remote.api.OrdersApi
import ua.com.evrivel.uklondriver.data.remote.api.PaymentCardApi
import ua.com.evrivel.uklondriver.data.remote.api.PaymentsApi
import ua.com.evrivel.uklondriver.data.remote.api.ProfileInfoApi
import ua.com.evrivel.uklondriver.data.remote.api.PushNotificationApi
import ua.com.evrivel.uklondriver.data.remote.api.ResetPasswordApi
import ua.com.evrivel.uklondriver.data.remote.api.RiderApi
import ua.com.evrivel.uklondriver.data.remote.api.SectorsApi
import ua.com.evrivel.uklondriver.data.remote.api.SosApi
import ua.com.evrivel.uklondriver.data.remote.api.StatisticsApi
import ua.com.evrivel.uklondriver.data.remote.api.TcpConfigurationApi
import ua.com.evrivel.uklondriver.data.remote.api.TicketsApi
import ua.com.evrivel.uklondriver.data.remote.api.VehicleApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierAcceptOrderApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierArchiveOrderApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierConfigurationApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierContactsApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierDispatchingApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierGalraNorApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierProductsApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierProfileInfoApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierSosApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierStatisticsApi
import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierTcpConfigurationApi
import ua.com.evrivel.uklondriver.data.rest.dto.AuthRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoConfigurationCourierConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoCourierEmergencyCourierEmergencyRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoResourcesResourcesDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoDriverActiveCommissionsCollectionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayCourierDispatchingStatusDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayCourierMeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayCourierMeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMeAgreementsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMePaymentProviderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountDeletingTicketDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountDeletingTicketReasonsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountDeletingTicketRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountForgotPasswordDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountForgotPasswordVerificationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountUpdatePasswordDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderCollectionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAuthConfirmationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAuthConfirmationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoBalanceDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierHasUnreadNotificationsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationsRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationDriverConfigurationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationDriverDeviceOptionsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfirmationPhoneNumberConfirmDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfirmationVerificationPhoneConfirmationCodeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCountryCountryDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCursorLinkedListViewModelHistoryOrderV1Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeferredOrderConfirmationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeferredOrderReserveRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeferredOrderTakingResponseDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderDeliverRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderMapDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverEmergencyRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverOnboardingDemoOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverOnboardingRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFeedbackFeedbackRequest
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFilterFastSearchFilterRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoImagesDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoItemListDriverOnboardingsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoItemListPaymentsPayoneerBanksDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoItemListPaymentsPendingReplenishmentPaymentDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoListDtoCourierOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoListDtoWalletDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoMeVehicleDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderCancelReasonsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderCancelResultDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderChangeOrderRequestStatusDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderCreatorDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderDeferredOrderListDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderHistoryDeliveryOrderDetailsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderHistoryOrderDetailsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderMapDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOfferRejectRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOfferTakingResponseDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStateDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOrderTakingResponseDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderSystemDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2ActiveOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagedLinkedListDtoCarrierNotificationsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagedLinkedListDtoDriverWalletBalanceHistoryDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelChatsChatMessagesDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverPlannedCommissionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverServiceDtoDriverRideConditionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelNotificationDriverPushNotificationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelTicketTicketDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelVehicleVehiclesAndTicketsV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyAssertionOptionsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyCredentialsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyCredentialsOptionsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyCredentialsOptionsRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPasskeyIdentityDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentReplenishmentPaymentMethodDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodForOrderRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsBindPaymentCardWithoutCvvCommandV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsChargePayment3DSecuredResultDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsChargePaymentCardCommandDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsGooglePayToWalletRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulationsRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPaymentCardStatusDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPaymentCardStatusRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPayoneerRegistrationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPendingPaymentsV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsTransferPaymentToActivecardCommandDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsTransferPaymentToPashaPayCommandDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsTransferToCardByPayoneerDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPhonePossibilityToChangeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPhonePossibilityToChangeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsCourierProductsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsCourierProductsRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsDriverDriverProductDetailDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsDriverDriverProductRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsDriverDriverProductsV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoResourcesResourcesDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoRideConditionsDriverRideConditionsRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoRiderRiderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoTicketCreateTicketRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1ChatsChatDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1ChatsChatMessageRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1ChatsChatMessageStatusesRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1DiallingAnonymizationResponse
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsBindCardToPaymeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsBindCardToPaymeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsReplenishWalletWithPaymeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsResendVerificationCodeForBindCardToPaymeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayRegistrationTicketDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayRegistrationTicketRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayRideHailingV2OrderCancellationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTODriverMovementInfoDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTOMobileDeviceSubscriptionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTOMobileDeviceTokenDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWhoMeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiOrderFilterCollectionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiOrderFilterDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiOrderStatusChangedDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiRegionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverServiceWebApiDtoSharedDtoDriverCareContactsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverServiceWebApiDtoSharedDtoPhoneDoubleConfirmationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverServiceWebApiDtoSharedDtoRegionalKarmaSettingsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelIdentityContractsAuthenticationResultDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelPaymentProcessorWebApiDtoRechargeWalletResultDto
import ua.com.evrivel.uklondriver.data.rest.dto.UrlDto
import ua.com.evrivel.uklondriver.data.rest.dto.VehicleAdditionTicketDto

/**
 * Takes every remote API as a non-null constructor parameter with no default, so whoever builds
 * the gateway must supply all of them, driver-side and courier-side alike. Each is kept in a
 * private val that is never reassigned, so the instance carries no mutable state from one call to
 * the next.
 */
internal class DriverApiGateway(
    private val authApi: AuthApi,
    private val paymentsApi: PaymentsApi,
    private val paymentCardApi: PaymentCardApi,
    private val vehicleApi: VehicleApi,
    private val messagesApi: MessageApi,
    private val bonusesApi: BonusesApi,
    private val sectorsApi: SectorsApi,
    private val ordersApi: OrdersApi,
    private val activeOrdersApi: ActiveOrdersApi,
    private val profileInfoApi: ProfileInfoApi,
    private val karmaApi: KarmaApi,
    private val balanceApi: BalanceApi,
    private val filtersApi: FiltersApi,
    private val archiveOrderApi: ArchiveOrderApi,
    private val tcpConfigurationApi: TcpConfigurationApi,
    private val acceptOrderApi: AcceptOrderApi,
    private val sosApi: SosApi,
    private val driverConfigurationApi: DriverConfigurationApi,
    private val contactsApi: ContactsApi,
    private val pushNotificationApi: PushNotificationApi,
    private val idleApi: IdleApi,
    private val changeOrderRequestApi: ChangeOrderRequestApi,
    private val driverStateApi: DriverStateApi,
    private val commissionApi: CommissionApi,
    private val countryCitiesApi: CountryCitiesApi,
    private val chatApi: ChatApi,
    private val ticketsApi: TicketsApi,
    private val confirmPhoneApi: ConfirmPhoneApi,
    private val riderApi: RiderApi,
    private val statisticsApi: StatisticsApi,
    private val resetPasswordApi: ResetPasswordApi,
    private val galraNorApi: GalraNorApi,
    private val imagesApi: ImagesApi,
    private val courierProfileInfoApi: CourierProfileInfoApi,
    private val courierConfigurationApi: CourierConfigurationApi,
    private val courierDispatchingApi: CourierDispatchingApi,
    private val courierTcpConfigurationApi: CourierTcpConfigurationApi,
    private val courierAcceptOrderApi: CourierAcceptOrderApi,
    private val courierArchiveOrderApi: CourierArchiveOrderApi,
    private val courierSosApi: CourierSosApi,
    private val courierProductsApi: CourierProductsApi,
    private val courierContactsApi: CourierContactsApi,
    private val courierGalraNorApi: CourierGalraNorApi,
    private val agreementApi: AgreementApi,
    private val onboardingApi: OnboardingApi,
    private val courierStatisticsApi: CourierStatisticsApi,
) : DriverGatewayApi {
    // Wraps the rating in a feedback request built positionally: null first, then orderId, then
    // rating, so the values land according to that DTO's constructor order. No range check is
    // applied to rating here. The request goes to riderApi.rateRider and nothing comes back, so a
    // caller learns of failure only through an exception.
    override suspend fun rateOrder(orderId: String, rating: Int) {
        riderApi.rateRider(EvrivelDriverGatewayDtoFeedbackFeedbackRequest(null, orderId, rating))
    }

    // Offset-style paging: limit and offset pass through unchanged with no bounds check, so a zero
    // or negative value reaches messagesApi as is. The result type differs from the cursor
    // overload below, so a page from one style cannot be fed into the other.
    override suspend fun getMessages(
        limit: Int,
        offset: Int,
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelNotificationDriverPushNotificationDto {
        return messagesApi.getMessages(limit = limit, offset = offset)
    }

    // Kotlin picks this overload over the offset one by its leading String parameter. The two
    // overloads share messagesApi but return unrelated DTO types.
    override suspend fun getMessages(
        notificationType: String,
        limit: Int,
        cursor: String?,
    ): EvrivelDriverGatewayDtoPagedLinkedListDtoCarrierNotificationsDto {
        // Cursor-based paging filtered by notificationType; a null cursor asks for the first page.
        return messagesApi.getMessages(notificationType = notificationType, limit = limit, cursor = cursor)
    }

    // Driver-side configuration. The courier counterpart is getCourierConfiguration, which returns
    // a different DTO type from courierConfigurationApi.
    override suspend fun getDriverConfiguration(): EvrivelDriverGatewayDtoConfigurationDriverConfigurationDto {
        return driverConfigurationApi.driverConfiguration()
    }

    // Reads ride conditions from vehicleApi. updateAvailableRideConditions writes them back
    // through the same API, using a separate request DTO.
    override suspend fun getRideConditions(): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverServiceDtoDriverRideConditionDto {
        return vehicleApi.getAvailableRideConditions()
    }

    // Unlike getArchiveOrders, which also pages by a nullable Long cursor, this reads the courier
    // archive API and can narrow the result by from and to. Any of from, to and cursor may be null
    // and is forwarded as null. Only limit is required.
    override suspend fun getCourierOrders(
        from: Long?,
        to: Long?,
        cursor: Long?,
        limit: Int,
    ): EvrivelDriverGatewayDtoListDtoCourierOrderDto {
        return courierArchiveOrderApi.getCourierArchiveOrder(from = from, to = to, cursor = cursor, limit = limit)
    }

    // Courier product list. updateAvailableProducts changes a single entry by its code through the
    // same courierProductsApi.
    override suspend fun getCourierProducts(): EvrivelDriverGatewayDtoProductsCourierProductsDto {
        return courierProductsApi.getProducts()
    }

    // Reads the full sectors data with no version argument. getRegionIfModified calls the same
    // getSectorsData and returns the same type, differing only in the version it passes.
    override suspend fun getRegion(): EvrivelDriverOrderingWebApiRegionDto {
        return sectorsApi.getSectorsData()
    }

    override suspend fun confirmParcel(orderId: String, parcelId: String) {
        idleApi.requestDeliveryIdleStop(orderId = orderId, parcelId = parcelId)
    }

    override suspend fun createRegistrationTicket(request: EvrivelDriverGatewayRegistrationTicketRequestDto): EvrivelDriverGatewayRegistrationTicketDto {
        return ticketsApi.getRegistrationTickets(request = request)
    }

    override suspend fun reportMovement(orderId: String, location: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto) {
        idleApi.requestIdleStart(orderId = orderId, location = location)
    }

    // Password recovery calls forgotPassword on resetPasswordApi. forgotPasswordVerification and
    // updatePassword use the same API. The gateway keeps nothing between these steps, so whatever
    // links them travels in the request DTOs the caller builds.
    override suspend fun requestPasswordReset(request: EvrivelDriverGatewayDtoAccountForgotPasswordDto) {
        resetPasswordApi.forgotPassword(request = request)
    }

    override suspend fun endSession() {
        courierDispatchingApi.activation()
    }

    override suspend fun reportParcelLocation(
        orderId: String,
        parcelId: String,
        location: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto,
    ) {
        idleApi.requestDeliveryIdleStart(orderId = orderId, parcelId = parcelId, location = location)
    }

    // Chat calls are keyed by the pair of orderId and riderId. createChat, getChatInfo,
    // getChatMessages, sendChatMessage and updateChatMessageStatuses all pass both values.
    override suspend fun sendChatMessage(
        orderId: String,
        riderId: String,
        message: EvrivelDriverGatewayDtoV1ChatsChatMessageRequestDto,
    ) {
        chatApi.sendMessage(orderId = orderId, riderId = riderId, message = message)
    }

    // Courier emergencies go to courierSosApi with the courier DTO, while reportDriverEmergency
    // sends the driver DTO to sosApi. The two request types differ, so the compiler keeps a
    // request built for one role out of the other path.
    override suspend fun reportCourierEmergency(request: EvrivelCourierGatewayDtoCourierEmergencyCourierEmergencyRequestDto) {
        courierSosApi.requestSos(request = request)
    }

    override suspend fun finishOrder(orderId: String) {
        idleApi.requestIdleStop(orderId = orderId)
    }

    // Belongs with bindCardPayme and bindCardPaymeRequestVerificationCode, and all three are
    // scoped by walletId on paymentsApi. The gateway holds no state between them, so nothing here
    // enforces the order in which they are called.
    override suspend fun verifyBindingPaymeCard(
        walletId: String,
        request: EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeRequestDto,
    ): EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeDto {
        return paymentsApi.bindCardPaymeVerify(walletId = walletId, request = request)
    }

    override suspend fun getCityLocation(cityId: Int): ResponseBody {
        // Reads fishing spots from the courier API. getCityInfo returns the same
        // ResponseBody for the same cityId, but from the driver-side galraNorApi.
        return courierGalraNorApi.galraNor(regionId = cityId)
    }

    override suspend fun getImagesBySize(imageSize: String): EvrivelDriverGatewayDtoImagesDto {
        return courierProfileInfoApi.getProfileImages(imageSize = imageSize)
    }

    override suspend fun resetDeviceSession() {
        courierDispatchingApi.deactivation()
    }

    // Sends status updates for a batch of messages in one request DTO. As with the other chat
    // calls, the chat is addressed by orderId and riderId.
    override suspend fun updateChatMessageStatuses(
        orderId: String,
        riderId: String,
        messages: EvrivelDriverGatewayDtoV1ChatsChatMessageStatusesRequestDto,
    ) {
        chatApi.updateMessagesStatuses(orderId = orderId, riderId = riderId, messages = messages)
    }

    // Reads the courier dispatching status with no arguments. courierDispatchingApi also backs
    // endSession and resetDeviceSession.
    override suspend fun getDispatchingStatus(): EvrivelDriverGatewayCourierDispatchingStatusDto {
        return courierDispatchingApi.getStatus()
    }

    // Driver-side emergency request. The parameter name requestDto matches the name sosApi
    // expects.
    override suspend fun reportDriverEmergency(requestDto: EvrivelDriverGatewayDtoDriverEmergencyRequestDto) {
        sosApi.requestSos(requestDto = requestDto)
    }

    // Maps onto confirmPhoneApi.confirmNewPhone with the double-confirmation DTO.
    // checkPhonePossibilityToChange, requestConfirmationCode and verifyConfirmationCode are the
    // related calls on the same API.
    override suspend fun confirmPhoneNumberTwice(request: EvrivelDriverServiceWebApiDtoSharedDtoPhoneDoubleConfirmationDto) {
        confirmPhoneApi.confirmNewPhone(request = request)
    }

    // Driver profile from profileInfoApi. updateProfile writes through the same API, and whoMe is
    // a separate read there with its own DTO.
    override suspend fun getDriverMe(): EvrivelDriverGatewayDriverMeDto {
        return profileInfoApi.profileInfo()
    }

    // Courier counterpart of getDriverMe. updateCourierProfile writes through the same
    // courierProfileInfoApi.
    override suspend fun getCourierMe(): EvrivelDriverGatewayCourierMeDto {
        return courierProfileInfoApi.profileInfo()
    }

    override suspend fun updateCourierProfile(request: EvrivelDriverGatewayCourierMeRequestDto) {
        courierProfileInfoApi.updateProfile(request = request)
    }

    override suspend fun dismissOffer(offerId: String) {
        courierAcceptOrderApi.acceptOfferOrder(orderId = offerId)
    }

    // getVehicleImages uses the same imagesApi but takes an explicit imageSize.
    override suspend fun getDriverImages(): EvrivelDriverGatewayDtoImagesDto {
        // Relies on the API's default image size
        return imagesApi.getDriverImages()
    }

    // The gateway's parameter is named fastSearchFilterRequest and the API's is fastSearchFilter,
    // and the named argument binds them. This call is separate from the per-filter calls keyed by
    // filterId.
    override suspend fun updateFastSearchFilter(fastSearchFilterRequest: EvrivelDriverGatewayDtoFilterFastSearchFilterRequestDto) {
        filtersApi.updateFastSearchFilter(fastSearchFilter = fastSearchFilterRequest)
    }

    // Courier configuration, with its own DTO type distinct from the driver configuration.
    override suspend fun getCourierConfiguration(): EvrivelCourierGatewayDtoConfigurationCourierConfigurationDto {
        return courierConfigurationApi.courierConfiguration()
    }

    // Requests a masked phone number for contacting the rider. The request and response DTOs pass
    // through unchanged, and the gateway neither reads nor keeps the number.
    override suspend fun anonymizeRiderPhone(riderMaskedPhoneNumberRequest: EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest): EvrivelDriverGatewayDtoV1DiallingAnonymizationResponse {
        return activeOrdersApi.riderMaskedPhoneNumber(riderMaskedPhoneNumberRequest = riderMaskedPhoneNumberRequest)
    }

    // Accepts one agreement by id. getDriverAgreements lists agreements for a regionId through the
    // same agreementApi.
    override suspend fun acceptAgreement(agreementId: String) {
        agreementApi.acceptAgreement(agreementId = agreementId)
    }

    // Returns an OrderTakingResponseDto, the same type getBroadcastOrderAcceptanceStatus returns,
    // so results from the accept call and the status call can be handled by the same code. The
    // offer path uses the same request DTO but returns a different response type.
    override suspend fun acceptBroadcastOrder(
        orderId: String,
        acceptOrderRequest: EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto,
    ): EvrivelDriverGatewayDtoOrderOrderTakingResponseDto {
        return acceptOrderApi.acceptBroadcastOrder(orderId = orderId, acceptOrderRequest = acceptOrderRequest)
    }

    // Change-order requests are addressed by orderId plus requestId. The accept, reject and status
    // calls all take that pair on changeOrderRequestApi.
    override suspend fun acceptChangeOrderRequest(orderId: String, requestId: String) {
        changeOrderRequestApi.acceptChangeOrderRequest(orderId = orderId, requestId = requestId)
    }

    // Reserves a deferred order with a reserve request and returns a taking response.
    // confirmDeferredOrder and refuseDeferredOrder act on the same orderId through ordersApi.
    override suspend fun acceptDeferredOrder(
        orderId: String,
        request: EvrivelDriverGatewayDtoDeferredOrderReserveRequestDto,
    ): EvrivelDriverGatewayDtoDeferredOrderTakingResponseDto {
        return ordersApi.acceptDeferredOrder(orderId = orderId, request = request)
    }

    // Uses the same request DTO as acceptBroadcastOrder but returns an OfferTakingResponseDto, the
    // type getOfferOrderAcceptanceStatus also returns. rejectOfferOrder is its counterpart on
    // acceptOrderApi.
    override suspend fun acceptOfferOrder(
        orderId: String,
        acceptOrderRequest: EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto,
    ): EvrivelDriverGatewayDtoOrderOfferTakingResponseDto {
        return acceptOrderApi.acceptOfferOrder(orderId = orderId, acceptOrderRequest = acceptOrderRequest)
    }

    override suspend fun getDriverDeviceConfiguration(): EvrivelDriverGatewayDtoConfigurationDriverDeviceOptionsDto {
        return courierTcpConfigurationApi.tcpConfiguration()
    }

    // Starts binding a card to the wallet. bindCardPaymeRequestVerificationCode returns the same
    // DTO type, so code that handles this response can handle a resend response as well.
    override suspend fun bindCardPayme(walletId: String, request: EvrivelDriverGatewayPaymentsBindCardToPaymeRequestDto): EvrivelDriverGatewayPaymentsBindCardToPaymeDto {
        return paymentsApi.bindCardPayme(walletId = walletId, request = request)
    }

    // Resend step of card binding. It takes its own resend DTO and is scoped by the same walletId.
    override suspend fun bindCardPaymeRequestVerificationCode(
        walletId: String,
        request: EvrivelDriverGatewayPaymentsResendVerificationCodeForBindCardToPaymeDto,
    ): EvrivelDriverGatewayPaymentsBindCardToPaymeDto {
        return paymentsApi.bindCardPaymeRequestVerificationCode(walletId = walletId, request = request)
    }

    // Binds a payee to the wallet and returns nothing. deletePayoneerPayee and refillPayoneer
    // later address the payee by payeeId, which this call does not return, so the caller must
    // obtain that id by other means.
    override suspend fun bindPayoneerPayee(walletId: String, request: EvrivelDriverGatewayDtoPaymentsPayoneerRegistrationDto) {
        paymentsApi.bindPayoneerPayee(walletId = walletId, request = request)
    }

    // Returns the same DTO type as getDriverDeviceConfiguration but reads tcpConfigurationApi
    // instead of courierTcpConfigurationApi. The caller selects the source by which method it
    // calls.
    override suspend fun getDriverDeviceOptions(): EvrivelDriverGatewayDtoConfigurationDriverDeviceOptionsDto {
        return tcpConfigurationApi.tcpConfiguration()
    }

    // Returns all active orders in one collection. getActiveDeliveryOrder and
    // getActiveRideHailingOrder each fetch a single active order by id, each with its own DTO
    // type.
    override suspend fun getActiveOrderCollection(): EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderCollectionDto {
        return activeOrdersApi.activeOrders()
    }

    // The state is a raw String forwarded unchanged. The gateway does not check it against any set
    // of values, so an unknown string reaches driverStateApi as is.
    override suspend fun changeDriverState(state: String) {
        driverStateApi.changeDriverState(state = state)
    }

    // Checks the status of a card within a wallet. The request and response DTOs pass through
    // unchanged.
    override suspend fun checkPaymentCardStatus(
        walletId: String,
        request: EvrivelDriverGatewayDtoPaymentsPaymentCardStatusRequestDto,
    ): EvrivelDriverGatewayDtoPaymentsPaymentCardStatusDto {
        return paymentsApi.checkPaymentCardStatus(walletId = walletId, request = request)
    }

    // The answer is not tied to requestConfirmationCode or confirmPhoneNumberTwice in this class,
    // so any gating on it is up to the caller.
    override suspend fun checkPhonePossibilityToChange(request: EvrivelDriverGatewayDtoPhonePossibilityToChangeRequestDto): EvrivelDriverGatewayDtoPhonePossibilityToChangeDto {
        return confirmPhoneApi.checkPhonePossibilityToChange(request = request)
    }

    // Sends the confirmation DTO for orderId and returns nothing. Success means only that
    // ordersApi threw no exception.
    override suspend fun confirmDeferredOrder(
        orderId: String,
        request: EvrivelDriverGatewayDtoDeferredOrderConfirmationRequestDto,
    ) {
        ordersApi.confirmDeferredOrder(orderId = orderId, request = request)
    }

    // Opens the chat for an orderId and riderId pair. No chat id comes back, so the other chat
    // calls keep addressing the chat by that same pair.
    override suspend fun createChat(orderId: String, riderId: String) {
        chatApi.createChat(orderId = orderId, riderId = riderId)
    }

    // One call both creates and updates a filter, keyed by filterId. deleteOrderFilter removes by
    // the same id, and getFilters reads the whole collection.
    override suspend fun createUpdateOrderFilter(filterId: String, orderFilter: EvrivelDriverOrderingWebApiOrderFilterDto) {
        filtersApi.createUpdateOrderFilter(filterId = filterId, orderFilter = orderFilter)
    }

    // Same call as getRegion plus ifModifiedSinceVersion, with the same result type either way. No
    // special branch here handles the case where nothing has changed.
    override suspend fun getRegionIfModified(ifModifiedSinceVersion: Int): EvrivelDriverOrderingWebApiRegionDto {
        return sectorsApi.getSectorsData(ifModifiedSinceVersion = ifModifiedSinceVersion)
    }

    // Removes one passkey credential by id. getCredentials lists the credentials through the same
    // authApi.
    override suspend fun deleteCredential(credentialId: String) {
        authApi.deleteCredential(credentialId = credentialId)
    }

    // Removes a manual-withdraw card identified by cardHash within the wallet.
    // withdrawManualAccumulation addresses the card by the same walletId and cardHash pair.
    override suspend fun deleteManualWithdrawCard(walletId: String, cardHash: String) {
        paymentsApi.deleteManualWithdrawCard(walletId = walletId, cardHash = cardHash)
    }

    override suspend fun deleteOrderFilter(filterId: String) {
        filtersApi.deleteOrderFilter(filterId = filterId)
    }

    // Payment cards are scoped by fleetId, unlike the wallet-scoped payment calls.
    // updatePaymentCard takes the same fleetId.
    override suspend fun deletePaymentCard(fleetId: String, cardId: String) {
        paymentCardApi.deletePaymentCard(fleetId = fleetId, cardId = cardId)
    }

    // Removes a payee by payeeId within the wallet. The payee is the one that bindPayoneerPayee
    // registered.
    override suspend fun deletePayoneerPayee(walletId: String, payeeId: String) {
        paymentsApi.deletePayoneerPayee(walletId = walletId, payeeId = payeeId)
    }

    // Removes an account-deletion request by ticketId. requestDeleteAccount and
    // getDeleteAccountStatus use the same ticketId on ticketsApi.
    override suspend fun deleteRequestDeleteAccount(ticketId: String) {
        ticketsApi.deleteRequestDeleteAccount(ticketId = ticketId)
    }

    // Deletes a vehicle by id through vehicleApi, which also backs selectVehicle and
    // releaseVehicle.
    override suspend fun deleteVehicle(vehicleId: String) {
        vehicleApi.deleteVehicle(vehicleId = vehicleId)
    }

    // Returns the OkHttp ResponseBody unparsed. A ResponseBody holds an open connection resource
    // and can be read only once, so the caller owns it and must close it after reading, for
    // example with use. getCityLocation returns the same type from the courier-side API.
    override suspend fun getCityInfo(cityId: Int): ResponseBody {
        return galraNorApi.galraNor(cityId = cityId)
    }

    // Takes offset then limit, the reverse of the first getMessages. Because the arguments are
    // named, each value still reaches the right API parameter.
    override suspend fun getChatMessages(
        orderId: String,
        riderId: String,
        offset: Int,
        limit: Int,
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelChatsChatMessagesDto {
        return chatApi.getMessages(orderId = orderId, riderId = riderId, offset = offset, limit = limit)
    }

    // Replenishes the wallet with the given DTO. Nothing comes back, so success means only that no
    // exception was thrown.
    override suspend fun executePaymentPayme(walletId: String, request: EvrivelDriverGatewayPaymentsReplenishWalletWithPaymeDto) {
        paymentsApi.executePaymentPayme(walletId = walletId, request = request)
    }

    // Sends the auth request and returns the authentication result unchanged. The gateway stores
    // nothing from that result, so later calls here do not depend on it.
    override suspend fun authenticate(authRequest: AuthRequestDto): EvrivelIdentityContractsAuthenticationResultDto {
        return authApi.auth(authRequest = authRequest)
    }

    // Verification step on resetPasswordApi. It returns nothing.
    override suspend fun forgotPasswordVerification(request: EvrivelDriverGatewayDtoAccountForgotPasswordVerificationDto) {
        resetPasswordApi.forgotPasswordVerification(request = request)
    }

    // Courier statistics for a fleet and wallet between from and to. getStatistics has the same
    // parameters and result type but reads statisticsApi instead.
    override suspend fun getCarrierStatistics(
        fleetId: String,
        walletId: String,
        from: Long,
        to: Long,
    ): EvrivelDriverGatewayDtoCarrierStatisticDto {
        return courierStatisticsApi.getStatistics(fleetId = fleetId, walletId = walletId, from = from, to = to)
    }

    // Returns the V2 calculation DTO. getActiveBonusesV1 takes the same walletId and regionId but
    // returns the V1 calculation DTO, and both go to bonusesApi.
    override suspend fun getActiveBonuses(
        walletId: String,
        regionId: Int,
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationV2Dto {
        return bonusesApi.getActiveBonuses(walletId = walletId, regionId = regionId)
    }

    override suspend fun getActiveBonusesV1(
        walletId: String,
        regionId: Int,
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationDto {
        return bonusesApi.getActiveBonusesV1(walletId = walletId, regionId = regionId)
    }

    // Returns the active-commissions collection DTO, which belongs to the bonus DTO family rather
    // than the gateway DTO family used by most methods here.
    override suspend fun getZalviRel(
        walletId: String,
        regionId: Int,
    ): EvrivelDriverBonusDtoDriverActiveCommissionsCollectionDto {
        return commissionApi.getZalviRel(walletId = walletId, regionId = regionId)
    }

    // Delivery and ride-hailing active orders use separate DTOs and separate activeOrdersApi
    // methods, so the caller must pick the method that matches the order type for a given orderId.
    override suspend fun getActiveDeliveryOrder(orderId: String): EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto {
        return activeOrdersApi.getActiveDeliveryOrder(orderId = orderId)
    }

    override suspend fun getActiveRideHailingOrder(orderId: String): EvrivelDriverGatewayDtoOrderV2ActiveOrderDto {
        return activeOrdersApi.getActiveRideHailingOrder(orderId = orderId)
    }

    // Archive bonuses page by offset and limit and use the V2 DTO, matching getActiveBonuses.
    // getArchiveBonusesV1 mirrors this with the V1 DTO.
    override suspend fun getArchiveBonuses(
        walletId: String,
        regionId: Int,
        offset: Int,
        limit: Int,
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationV2Dto {
        return bonusesApi.getArchiveBonuses(walletId = walletId, regionId = regionId, offset = offset, limit = limit)
    }

    override suspend fun getArchiveBonusesV1(
        walletId: String,
        regionId: Int,
        offset: Int,
        limit: Int,
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationDto {
        return bonusesApi.getArchiveBonusesV1(walletId = walletId, regionId = regionId, offset = offset, limit = limit)
    }

    // Ride order history details. getDeliveryArchiveOrder is the delivery counterpart and has its
    // own DTO.
    override suspend fun getArchiveOrder(orderId: String): EvrivelDriverGatewayDtoOrderHistoryOrderDetailsDto {
        return archiveOrderApi.getArchiveOrder(orderId = orderId)
    }

    // Parameters arrive as orderId then walletId, but the call lists walletId first. The named
    // arguments keep the two Strings from being swapped.
    override suspend fun getArchiveOrderTransactions(
        orderId: String,
        walletId: String,
    ): EvrivelDriverGatewayDtoPagedLinkedListDtoDriverWalletBalanceHistoryDto {
        return balanceApi.getArchiveOrderTransactions(walletId = walletId, orderId = orderId)
    }

    // A null cursor is forwarded as null, while limit is required. The result is a cursor-linked
    // list DTO.
    override suspend fun getArchiveOrders(
        cursor: Long?,
        limit: Int,
    ): EvrivelDriverGatewayDtoCursorLinkedListViewModelHistoryOrderV1Dto {
        return archiveOrderApi.getArchiveOrders(cursor = cursor, limit = limit)
    }

    // Searches by licensePlate with limit then offset. The plate string, even an empty one, is
    // forwarded unchanged.
    override suspend fun getAvailableVehicles(
        licensePlate: String,
        limit: Int,
        offset: Int,
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelVehicleVehiclesAndTicketsV2Dto {
        return vehicleApi.getAvailableVehicles(licensePlate = licensePlate, limit = limit, offset = offset)
    }

    // Balance for one wallet. getWallets lists wallets through the same balanceApi.
    override suspend fun getBalance(walletId: String): EvrivelDriverGatewayDtoBalanceDto {
        return balanceApi.getBalance(walletId = walletId)
    }

    // Full history for a wallet, with no paging arguments. getArchiveOrderTransactions returns the
    // same DTO type narrowed to one order.
    override suspend fun getBalanceHistory(walletId: String): EvrivelDriverGatewayDtoPagedLinkedListDtoDriverWalletBalanceHistoryDto {
        return balanceApi.getBalanceHistory(walletId = walletId)
    }

    override suspend fun getBroadcastOrderAcceptanceStatus(orderId: String): EvrivelDriverGatewayDtoOrderOrderTakingResponseDto {
        return acceptOrderApi.getBroadcastOrderAcceptanceStatus(orderId = orderId)
    }

    override suspend fun getChangeOrderRequestStatus(
        orderId: String,
        requestId: String,
    ): EvrivelDriverGatewayDtoOrderChangeOrderRequestStatusDto {
        return changeOrderRequestApi.getChangeOrderRequestStatus(orderId = orderId, requestId = requestId)
    }

    override suspend fun getChatInfo(orderId: String, riderId: String): EvrivelDriverGatewayDtoV1ChatsChatDto {
        return chatApi.getChatInfo(orderId = orderId, riderId = riderId)
    }

    // Asks which confirmation method applies to an auth request. This is a separate request from
    // authenticate, and nothing from this result is passed into that call here.
    override suspend fun getConfirmationMethod(authConfirmationMethodRequest: EvrivelDriverGatewayDtoAuthConfirmationRequestDto): EvrivelDriverGatewayDtoAuthConfirmationDto {
        return authApi.getConfirmationMethod(authConfirmationMethodRequest = authConfirmationMethodRequest)
    }

    // Driver contact resources. getCourierResources returns the courier DTO from
    // courierContactsApi, and getDriverCareContacts is a separate read on contactsApi.
    override suspend fun getContactsResources(): EvrivelDriverGatewayDtoResourcesResourcesDto {
        return contactsApi.getContactsResources()
    }

    // Returns a plain List rather than a wrapper DTO, unlike most reads here. An empty list from
    // the API comes back as an empty list.
    override suspend fun getCountryCities(): List<EvrivelDriverGatewayDtoCountryCountryDto> {
        return countryCitiesApi.getCountryCities()
    }

    // Creator info for an order. It is distinct from getRiderInfo, which returns a rider DTO for
    // the same orderId through riderApi.
    override suspend fun getCreatorInfo(orderId: String): EvrivelDriverGatewayDtoOrderCreatorDto {
        return riderApi.getCreatorInfo(orderId = orderId)
    }

    // Passkey registration starts with this options request. saveCreatedCredential later sends
    // CreatePasskeyRequestData, a type from the credential.passkey package rather than the DTO
    // package.
    override suspend fun getCredentialOptions(body: EvrivelDriverGatewayDtoPasskeyCredentialsOptionsRequestDto): EvrivelDriverGatewayDtoPasskeyCredentialsOptionsDto {
        return authApi.getCredentialOptions(body = body)
    }

    override suspend fun getCredentials(): EvrivelDriverGatewayDtoPasskeyCredentialsDto {
        return authApi.getCredentials()
    }

    // Pages by a nullable Long cursor and limit, like getArchiveOrders, but returns the deferred
    // order list DTO.
    override suspend fun getDeferredOrders(
        cursor: Long?,
        limit: Int,
    ): EvrivelDriverGatewayDtoOrderDeferredOrderListDto {
        return ordersApi.getDeferredOrders(cursor = cursor, limit = limit)
    }

    // The deletion reasons depend on regionId.
    override suspend fun getDeleteAccountReasons(regionId: Int): EvrivelDriverGatewayDtoAccountDeletingTicketReasonsDto {
        return ticketsApi.getDeleteAccountReasons(regionId = regionId)
    }

    // Returns the deletion ticket state for the ticketId used with requestDeleteAccount.
    override suspend fun getDeleteAccountStatus(ticketId: String): EvrivelDriverGatewayDtoAccountDeletingTicketDto {
        return ticketsApi.getDeleteAccountStatus(ticketId = ticketId)
    }

    override suspend fun getDeliveryArchiveOrder(orderId: String): EvrivelDriverGatewayDtoOrderHistoryDeliveryOrderDetailsDto {
        return archiveOrderApi.getDeliveryArchiveOrder(orderId = orderId)
    }

    // lat, lng and bearing are each nullable and forwarded as is, so a caller without a position
    // can pass nulls.
    override suspend fun getDeliveryOrderMap(
        orderId: String,
        lat: Double?,
        lng: Double?,
        bearing: Int?,
    ): EvrivelDriverGatewayDtoDeliveryOrderMapDto {
        return activeOrdersApi.getDeliveryOrderMap(orderId = orderId, lat = lat, lng = lng, bearing = bearing)
    }

    // Comes from ordersApi rather than onboardingApi, even though it returns an onboarding demo
    // order DTO keyed by regionId.
    override suspend fun getDemoTestOrder(regionId: Int): EvrivelDriverGatewayDtoDriverOnboardingDemoOrderDto {
        return ordersApi.getDemoTestOrder(regionId = regionId)
    }

    override suspend fun getDriverAgreements(regionId: Int): EvrivelDriverGatewayDriverMeAgreementsDto {
        return agreementApi.getDriverAgreements(regionId = regionId)
    }

    // Lists onboardings. updateDriverOnboardingStatus updates one of them by onboardingKey.
    override suspend fun getDriverOnboardings(): EvrivelDriverGatewayDtoItemListDriverOnboardingsDto {
        return onboardingApi.getDriverOnboardings()
    }

    override suspend fun getFilters(): EvrivelDriverOrderingWebApiOrderFilterCollectionDto {
        return filtersApi.getFilters()
    }

    // Each refill-URL method here takes the same walletId and PaymentToWalletRequestDto and
    // returns a UrlDto. They differ only in which paymentsApi method is called, so the caller
    // chooses the route by choosing the method.
    override suspend fun getFondyRefillUrl(
        walletId: String,
        request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto,
    ): UrlDto {
        return paymentsApi.getFondyRefillUrl(walletId = walletId, request = request)
    }

    override suspend fun getIPayRefillUrl(
        walletId: String,
        request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto,
    ): UrlDto {
        return paymentsApi.getIPayRefillUrl(walletId = walletId, request = request)
    }

    // Reads idle state by orderId from idleApi, which also receives the idle start and stop
    // requests made by other methods in this class.
    override suspend fun getIdleStatus(orderId: String): EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStateDto {
        return idleApi.getIdleStatus(orderId = orderId)
    }

    // Karma settings are regional and keyed by regionId.
    override suspend fun getKarmaSettings(regionId: Int): EvrivelDriverServiceWebApiDtoSharedDtoRegionalKarmaSettingsDto {
        return karmaApi.getKarmaSettings(regionId = regionId)
    }

    // Fetches a single notification by id. getUnreadNotifications and
    // updateDriverNotificationStatus are the other notification calls on messagesApi.
    override suspend fun getMessage(notificationId: String): EvrivelDriverGatewayDtoCarrierNotificationDto {
        return messagesApi.getMessage(notificationId = notificationId)
    }

    override suspend fun getMonoRefillUrl(
        walletId: String,
        request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto,
    ): UrlDto {
        return paymentsApi.getMonoRefillUrl(walletId = walletId, request = request)
    }

    override suspend fun getOfferOrderAcceptanceStatus(orderId: String): EvrivelDriverGatewayDtoOrderOfferTakingResponseDto {
        return acceptOrderApi.getOfferOrderAcceptanceStatus(orderId = orderId)
    }

    // The cancel reasons vary by both productCode and regionId.
    override suspend fun getOrderCancelReasons(
        productCode: String,
        regionId: Int,
    ): EvrivelDriverGatewayDtoOrderCancelReasonsDto {
        return activeOrdersApi.getOrderCancelReasons(productCode = productCode, regionId = regionId)
    }

    // Shares its request DTO with requestCancelOrderAction but returns a cancel-result DTO,
    // whereas requestCancelOrderAction returns a status-changed DTO.
    override suspend fun getOrderCancelResult(
        orderId: String,
        body: EvrivelDriverGatewayRideHailingV2OrderCancellationRequestDto,
    ): EvrivelDriverGatewayDtoOrderCancelResultDto {
        return activeOrdersApi.getOrderCancelResult(orderId = orderId, body = body)
    }

    // Ride counterpart of getDeliveryOrderMap, with the same nullable position arguments.
    override suspend fun getOrderMap(
        orderId: String,
        lat: Double?,
        lng: Double?,
        bearing: Int?,
    ): EvrivelDriverGatewayDtoOrderMapDto {
        return activeOrdersApi.getOrderMap(orderId = orderId, lat = lat, lng = lng, bearing = bearing)
    }

    // Looks up which order system an orderId belongs to, through ordersApi.
    override suspend fun getOrderSystem(orderId: String): EvrivelDriverGatewayDtoOrderSystemDto {
        return ordersApi.getOrderSystem(orderId = orderId)
    }

    // Sends SignInPasskeyRequestData from the credential.passkey package and returns an identity
    // DTO. getPasskeyAssertionOptions takes no arguments and is a separate request.
    override suspend fun getPasskeyAssertion(body: SignInPasskeyRequestData): EvrivelDriverGatewayDtoPasskeyIdentityDto {
        return authApi.getPasskeyAssertion(body = body)
    }

    override suspend fun getPasskeyAssertionOptions(): EvrivelDriverGatewayDtoPasskeyAssertionOptionsDto {
        return authApi.getPasskeyAssertionOptions()
    }

    // Looks up status by paymentId alone with no walletId, unlike most payment calls here.
    override suspend fun getPaymentStatusById(paymentId: String): EvrivelPaymentProcessorWebApiDtoRechargeWalletResultDto {
        return paymentsApi.getPaymentStatusById(paymentId = paymentId)
    }

    override suspend fun getPayoneerBanks(): EvrivelDriverGatewayDtoItemListPaymentsPayoneerBanksDto {
        return paymentsApi.getPayoneerBanks()
    }

    // Pending payments for a wallet as a V2 DTO. getPendingReplenishmentPayments returns a
    // different item-list DTO for the same walletId.
    override suspend fun getPendingPayments(walletId: String): EvrivelDriverGatewayDtoPaymentsPendingPaymentsV2Dto {
        return paymentsApi.getPendingPayments(walletId = walletId)
    }

    override suspend fun getPendingReplenishmentPayments(walletId: String): EvrivelDriverGatewayDtoItemListPaymentsPendingReplenishmentPaymentDto {
        return paymentsApi.getPendingReplenishmentPayments(walletId = walletId)
    }

    override suspend fun getPlannedCommissionPrograms(
        walletId: String,
        regionId: Int,
        offset: Int,
        limit: Int,
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverPlannedCommissionDto {
        // Offset-paged by regionId and walletId. The active programs come from
        // getZalviRel without paging.
        return commissionApi.getPlannedCommissionPrograms(walletId = walletId, regionId = regionId, offset = offset, limit = limit)
    }

    // Has the same shape as the other refill-URL methods, but its name puts Refill first, so a
    // search for the RefillUrl suffix misses it.
    override suspend fun getRefillKapitalBankUrl(
        walletId: String,
        request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto,
    ): UrlDto {
        return paymentsApi.getRefillKapitalBankUrl(walletId = walletId, request = request)
    }

    // The phone number is passed unchanged, so any normalization must happen before this call.
    override suspend fun getRegistrationTicketByPhone(phoneNumber: String): EvrivelDriverGatewayRegistrationTicketDto {
        return ticketsApi.getRegistrationTicketByPhone(phoneNumber = phoneNumber)
    }

    // Top-up methods for a wallet in a region. getWithdrawPaymentMethods is the withdraw
    // counterpart and takes the same parameters.
    override suspend fun getReplenishmentPaymentMethods(
        walletId: String,
        regionId: Int,
    ): EvrivelDriverGatewayDtoPaymentReplenishmentPaymentMethodDto {
        return paymentsApi.getReplenishmentPaymentMethods(walletId = walletId, regionId = regionId)
    }

    override suspend fun getRiderInfo(orderId: String): EvrivelDriverGatewayDtoRiderRiderDto {
        return riderApi.getRiderInfo(orderId = orderId)
    }

    override suspend fun getSolidgateRefillUrl(
        walletId: String,
        request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto,
    ): UrlDto {
        return paymentsApi.getSolidgateRefillUrl(walletId = walletId, request = request)
    }

    override suspend fun getStatistics(
        fleetId: String,
        walletId: String,
        from: Long,
        to: Long,
    ): EvrivelDriverGatewayDtoCarrierStatisticDto {
        return statisticsApi.getStatistics(fleetId = fleetId, walletId = walletId, from = from, to = to)
    }

    // Ticket history pages by limit then offset, the same order as the first getMessages.
    override suspend fun getTicketsHistory(
        limit: Int,
        offset: Int,
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelTicketTicketDto {
        return ticketsApi.getTicketsHistory(limit = limit, offset = offset)
    }

    override suspend fun getUnlimintRefillUrl(
        walletId: String,
        request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto,
    ): UrlDto {
        return paymentsApi.getUnlimintRefillUrl(walletId = walletId, request = request)
    }

    override suspend fun getUnreadNotifications(): EvrivelDriverGatewayDtoCarrierHasUnreadNotificationsDto {
        return messagesApi.getUnreadNotifications()
    }

    // The current vehicle. getAvailableVehicles searches other vehicles by plate.
    override suspend fun getVehicle(): EvrivelDriverGatewayDtoMeVehicleDto {
        return vehicleApi.getVehicle()
    }

    // Fetches a vehicle-addition ticket by ticketId. closeTicket removes the ticket through
    // deleteVehicleAdditionTicket.
    override suspend fun getVehicleAdditionTicket(ticketId: String): VehicleAdditionTicketDto {
        return ticketsApi.getVehicleAdditionTicket(ticketId = ticketId)
    }

    // Vehicle images take an explicit imageSize string, passed unchanged.
    override suspend fun getVehicleImages(imageSize: String): EvrivelDriverGatewayDtoImagesDto {
        return imagesApi.getVehicleImages(imageSize = imageSize)
    }

    // Conditions for one productCode. updateVehicleProductConditions writes them back for the same
    // code.
    override suspend fun getVehicleProductConditions(productCode: String): EvrivelDriverGatewayDtoProductsDriverDriverProductDetailDto {
        return vehicleApi.getVehicleProductConditions(productCode = productCode)
    }

    override suspend fun getVehicleProducts(): EvrivelDriverGatewayDtoProductsDriverDriverProductsV2Dto {
        return vehicleApi.getVehicleProducts()
    }

    override suspend fun getWallets(): EvrivelDriverGatewayDtoListDtoWalletDto {
        return balanceApi.getWallets()
    }

    override suspend fun getWithdrawPaymentMethods(
        walletId: String,
        regionId: Int,
    ): EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodV2Dto {
        return paymentsApi.getWithdrawPaymentMethods(walletId = walletId, regionId = regionId)
    }

    override suspend fun getDriverCareContacts(): EvrivelDriverServiceWebApiDtoSharedDtoDriverCareContactsDto {
        return contactsApi.driverCareContacts()
    }

    // Courier-side rejection takes only an id and sends it as orderId to courierAcceptOrderApi.
    // rejectOfferOrder instead sends a reject body to acceptOrderApi.
    override suspend fun rejectOffer(offerId: String) {
        courierAcceptOrderApi.rejectOfferOrder(orderId = offerId)
    }

    // Maps onto vehicleApi.updateAvailableVehicleProducts, keyed by productCode.
    override suspend fun updateVehicleProductConditions(
        productCode: String,
        vehicleProductConditionsRequest: EvrivelDriverGatewayDtoProductsDriverDriverProductRequestDto,
    ) {
        vehicleApi.updateAvailableVehicleProducts(productCode = productCode, vehicleProductConditionsRequest = vehicleProductConditionsRequest)
    }

    override suspend fun getCourierResources(): EvrivelCourierGatewayDtoResourcesResourcesDto {
        return courierContactsApi.getContactsResources()
    }

    override suspend fun closeTicket(ticketId: String) {
        ticketsApi.deleteVehicleAdditionTicket(ticketId = ticketId)
    }

    // Calls paymentsApi.calneVoFondy with the card charge command, passing calneVoFondyRequest as
    // request, and returns the 3-D Secure result DTO unchanged.
    override suspend fun calneVoFondy(
        walletId: String,
        calneVoFondyRequest: EvrivelDriverGatewayDtoPaymentsChargePaymentCardCommandDto,
    ): EvrivelDriverGatewayDtoPaymentsChargePayment3DSecuredResultDto {
        return paymentsApi.calneVoFondy(walletId = walletId, request = calneVoFondyRequest)
    }

    // Calls paymentsApi.seldeNix with walletId, cardId and the transfer command DTO. It returns
    // nothing.
    override suspend fun seldeNix(
        walletId: String,
        cardId: String,
        request: EvrivelDriverGatewayDtoPaymentsTransferPaymentToActivecardCommandDto,
    ) {
        paymentsApi.seldeNix(walletId = walletId, cardId = cardId, request = request)
    }

    // Sends a transfer command for the wallet and returns nothing.
    override suspend fun refillPashaPayM10(walletId: String, request: EvrivelDriverGatewayDtoPaymentsTransferPaymentToPashaPayCommandDto) {
        paymentsApi.refillPashaPayM10(walletId = walletId, request = request)
    }

    // The refill is addressed by walletId plus payeeId. The payee is the one bound through
    // bindPayoneerPayee.
    override suspend fun refillPayoneer(walletId: String, payeeId: String, request: EvrivelDriverGatewayDtoPaymentsTransferToCardByPayoneerDto) {
        paymentsApi.refillPayoneer(walletId = walletId, payeeId = payeeId, request = request)
    }

    override suspend fun refuseDeferredOrder(orderId: String) {
        ordersApi.refuseDeferredOrder(orderId = orderId)
    }

    override suspend fun rejectChangeOrderRequest(orderId: String, requestId: String) {
        changeOrderRequestApi.rejectChangeOrderRequest(orderId = orderId, requestId = requestId)
    }

    override suspend fun rejectOfferOrder(orderId: String, rejectOrderRequest: EvrivelDriverGatewayDtoOrderOfferRejectRequestDto) {
        acceptOrderApi.rejectOfferOrder(orderId = orderId, rejectOrderRequest = rejectOrderRequest)
    }

    // Releases the current vehicle with no id, while selectVehicle takes one.
    override suspend fun releaseVehicle() {
        vehicleApi.releaseVehicle()
    }

    // pointId is an Int forwarded unchanged along with the driver's movement info.
    // requestDeliverCurrentPoint uses the same orderId and pointId pair with a deliver request.
    override suspend fun requestArriveCurrentPoint(orderId: String, pointId: Int, driverLocation: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto) {
        activeOrdersApi.requestArriveCurrentPoint(orderId = orderId, pointId = pointId, driverLocation = driverLocation)
    }

    // Delivery cancellation returns nothing, unlike requestCancelOrderAction for ride orders,
    // which returns a status-changed DTO.
    override suspend fun requestCancelDeliveryOrder(orderId: String, cancelReason: EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto) {
        activeOrdersApi.requestCancelDeliveryOrder(orderId = orderId, cancelReason = cancelReason)
    }

    override suspend fun requestCancelOrderAction(orderId: String, body: EvrivelDriverGatewayRideHailingV2OrderCancellationRequestDto): EvrivelDriverOrderingWebApiOrderStatusChangedDto {
        return activeOrdersApi.requestCancelOrderAction(orderId = orderId, body = body)
    }

    // The DTO is passed under the API's parameter name, phone. verifyConfirmationCode sends the
    // code back in a separate DTO.
    override suspend fun requestConfirmationCode(confirmationCodeRequest: EvrivelDriverGatewayDtoConfirmationPhoneNumberConfirmDto) {
        confirmPhoneApi.requestConfirmationCode(phone = confirmationCodeRequest)
    }

    // Files the deletion request under ticketId. deleteRequestDeleteAccount withdraws it by the
    // same id.
    override suspend fun requestDeleteAccount(
        ticketId: String,
        accountDeletingTicketRequest: EvrivelDriverGatewayDtoAccountDeletingTicketRequestDto,
    ) {
        ticketsApi.requestDeleteAccount(ticketId = ticketId, accountDeletingTicketRequest = accountDeletingTicketRequest)
    }

    override suspend fun requestDeliverCurrentPoint(orderId: String, pointId: Int, confirmationCode: EvrivelDriverGatewayDtoDeliveryOrderDeliverRequestDto) {
        activeOrdersApi.requestDeliverCurrentPoint(orderId = orderId, pointId = pointId, confirmationCode = confirmationCode)
    }

    // action is a raw String forwarded unchecked, as in requestOrderAction. This delivery variant
    // takes no body and returns nothing.
    override suspend fun requestDeliveryOrderAction(orderId: String, action: String) {
        activeOrdersApi.requestDeliveryOrderAction(orderId = orderId, action = action)
    }

    // Sends movement info as body. It is the same DTO type that requestArriveCurrentPoint sends as
    // driverLocation.
    override suspend fun requestDeliveryOrderArrive(orderId: String, body: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto) {
        activeOrdersApi.requestDeliveryOrderArrive(orderId = orderId, body = body)
    }

    // Not tied to a wallet. requestGooglePayment is the wallet-scoped variant and takes a
    // different DTO.
    override suspend fun requestGooglePay(request: EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto) {
        paymentsApi.requestGooglePay(request = request)
    }

    override suspend fun requestGooglePayment(walletId: String, request: EvrivelDriverGatewayDtoPaymentsGooglePayToWalletRequestDto) {
        paymentsApi.requestGooglePayment(walletId = walletId, request = request)
    }

    // Generic ride order action: an action String, an optional body typed Any?, and two nullable
    // flags, with isDryRun renamed to dryRun for the API. Nulls pass through unchanged, and body's
    // type is not checked here, so whatever object the caller supplies reaches activeOrdersApi.
    override suspend fun requestOrderAction(
        orderId: String,
        action: String,
        body: Any?,
        forceComplete: Boolean?,
        isDryRun: Boolean?,
    ): EvrivelDriverOrderingWebApiOrderStatusChangedDto {
        return activeOrdersApi.requestOrderAction(orderId = orderId, action = action, body = body, forceComplete = forceComplete, dryRun = isDryRun)
    }

    override suspend fun saveCreatedCredential(body: CreatePasskeyRequestData) {
        authApi.saveCreatedCredential(body = body)
    }

    override suspend fun selectVehicle(vehicleId: String) {
        vehicleApi.selectVehicle(vehicleId = vehicleId)
    }

    // Creates a support ticket. getTicketsHistory reads past tickets.
    override suspend fun sendTicket(ticketReasonRequest: EvrivelDriverGatewayDtoTicketCreateTicketRequestDto) {
        ticketsApi.sendTicket(ticketReasonRequest = ticketReasonRequest)
    }

    // Subscribing and unsubscribing take different DTO types, a subscription DTO and a token DTO,
    // and map to different API parameter names.
    override suspend fun subscribeToPushNotifications(firebaseTokenRequest: EvrivelDriverGatewayWebApiDTOMobileDeviceSubscriptionDto) {
        pushNotificationApi.subscribeToPushNotifications(firebaseTokenModel = firebaseTokenRequest)
    }

    override suspend fun unsubscribeFromPushNotifications(firebaseTokenRequest: EvrivelDriverGatewayWebApiDTOMobileDeviceTokenDto) {
        pushNotificationApi.unsubscribeFromPushNotifications(request = firebaseTokenRequest)
    }

    // code is passed as productCode and request as vehicleProductConditionsRequest on
    // courierProductsApi. The names differ, but the named arguments bind them.
    override suspend fun updateAvailableProducts(
        code: String,
        request: EvrivelDriverGatewayDtoProductsCourierProductsRequestDto,
    ) {
        courierProductsApi.updateAvailableProducts(productCode = code, vehicleProductConditionsRequest = request)
    }

    override suspend fun updateAvailableRideConditions(availableRideConditions: EvrivelDriverGatewayDtoRideConditionsDriverRideConditionsRequestDto) {
        vehicleApi.updateAvailableRideConditions(availableRideConditions = availableRideConditions)
    }

    // Updates notification statuses in bulk through one request DTO.
    override suspend fun updateDriverNotificationStatus(notificationsRequest: EvrivelDriverGatewayDtoCarrierNotificationsRequestDto) {
        messagesApi.updateDriverNotificationStatus(notificationsRequest = notificationsRequest)
    }

    override suspend fun updateDriverOnboardingStatus(
        onboardingKey: String,
        request: EvrivelDriverGatewayDtoDriverOnboardingRequestDto,
    ) {
        onboardingApi.updateDriverOnboardingStatus(onboardingKey = onboardingKey, request = request)
    }

    // Password change on resetPasswordApi. It returns nothing.
    override suspend fun updatePassword(request: EvrivelDriverGatewayDtoAccountUpdatePasswordDto) {
        resetPasswordApi.updatePassword(request = request)
    }

    // Updates the card for a fleet with a bind-without-CVV command. deletePaymentCard removes a
    // card by fleetId and cardId.
    override suspend fun updatePaymentCard(
        fleetId: String,
        paymentCardRequest: EvrivelDriverGatewayDtoPaymentsBindPaymentCardWithoutCvvCommandV2Dto,
    ) {
        paymentCardApi.updatePaymentCard(fleetId = fleetId, paymentCardRequest = paymentCardRequest)
    }

    override suspend fun updateProfile(profileRequest: EvrivelDriverGatewayDriverMeRequestDto) {
        profileInfoApi.updateProfile(profileRequest = profileRequest)
    }

    // Sets the withdraw method within the wallet using a for-order request DTO.
    // getWithdrawPaymentMethods lists the options.
    override suspend fun updateWithdrawPaymentMethod(
        walletId: String,
        request: EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodForOrderRequestDto,
    ) {
        paymentsApi.updateWithdrawPaymentMethod(walletId = walletId, request = request)
    }

    // Sends the code back in its own verification DTO, separate from the one
    // requestConfirmationCode sent.
    override suspend fun verifyConfirmationCode(request: EvrivelDriverGatewayDtoConfirmationVerificationPhoneConfirmationCodeDto) {
        confirmPhoneApi.verifyConfirmationCode(request = request)
    }

    // Verification is keyed only by the paymentProvider string, with no walletId sent.
    override suspend fun verifyTaxIdentification(paymentProvider: String): EvrivelDriverGatewayDriverMePaymentProviderDto {
        return paymentsApi.verifyTaxIdentification(paymentProvider = paymentProvider)
    }

    // Identity check through profileInfoApi.whoMe. It is separate from getDriverMe on the same API
    // and returns its own DTO.
    override suspend fun whoMe(): EvrivelDriverGatewayWhoMeDto {
        return profileInfoApi.whoMe()
    }

    // Withdraws manual accumulations to the card identified by cardHash. deleteManualWithdrawCard
    // removes that card by the same walletId and cardHash pair.
    override suspend fun withdrawManualAccumulation(
        walletId: String,
        cardHash: String,
        request: EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulationsRequestDto,
    ) {
        paymentsApi.withdrawManualAccumulation(walletId = walletId, cardHash = cardHash, request = request)
    }
}
