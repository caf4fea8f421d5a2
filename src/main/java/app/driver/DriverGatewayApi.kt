/*
 * Declares the suspending calls that driver and courier code uses to reach a remote gateway,
 * covering sign-in, profile, orders, delivery points, chat, vehicles, bonuses, notifications and
 * wallet payments. Each member takes plain ids (String ids, Int region, city and point ids) or a
 * request DTO, and returns a response DTO, a raw okhttp3 ResponseBody, or nothing. The interface
 * holds no state and enforces no call order. Related calls are tied only by shared keys, such as
 * orderId plus riderId for chat, orderId plus requestId for change requests, and walletId for most
 * payments. List reads page in three styles: offset and limit, a nullable Long cursor, or a
 * nullable String cursor.
 */
package app.driver

import credential.passkey.CreatePasskeyRequestData
import credential.passkey.SignInPasskeyRequestData
import okhttp3.ResponseBody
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

interface DriverGatewayApi {
    /**
     * Returns Unit, so a caller can learn that sending the code failed only through a thrown
     * exception; the same holds for every Unit-returning member below.
     */
    suspend fun requestConfirmationCode(confirmationCodeRequest: EvrivelDriverGatewayDtoConfirmationPhoneNumberConfirmDto)

    suspend fun getConfirmationMethod(authConfirmationMethodRequest: EvrivelDriverGatewayDtoAuthConfirmationRequestDto): EvrivelDriverGatewayDtoAuthConfirmationDto

    /**
     * Returns the same DTO type as getDriverDeviceConfiguration further down, so callers holding
     * either result can pass it to the same consumers.
     */
    suspend fun getDriverDeviceOptions(): EvrivelDriverGatewayDtoConfigurationDriverDeviceOptionsDto

    /**
     * The reset steps use three distinct DTO types (this one, requestPasswordReset and
     * updatePassword), so the compiler keeps one step's payload from being sent to another.
     */
    suspend fun forgotPasswordVerification(request: EvrivelDriverGatewayDtoAccountForgotPasswordVerificationDto)

    suspend fun verifyConfirmationCode(request: EvrivelDriverGatewayDtoConfirmationVerificationPhoneConfirmationCodeDto)

    /**
     * The phone number is a bare String, so its format is not checked by the type. The result type
     * matches createRegistrationTicket, which lets a found ticket and a newly created one be
     * handled alike.
     */
    suspend fun getRegistrationTicketByPhone(phoneNumber: String): EvrivelDriverGatewayRegistrationTicketDto

    /**
     * Unlike most members, it takes its request DTO from outside the gateway DTO naming scheme,
     * while its result uses the identity contracts DTO.
     */
    suspend fun authenticate(authRequest: AuthRequestDto): EvrivelIdentityContractsAuthenticationResultDto

    suspend fun getDriverConfiguration(): EvrivelDriverGatewayDtoConfigurationDriverConfigurationDto

    suspend fun getRideConditions(): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverServiceDtoDriverRideConditionDto

    /**
     * Returns a plain List rather than a paged wrapper, so the whole set arrives in one call and
     * an empty list is a valid answer.
     */
    suspend fun getCountryCities(): List<EvrivelDriverGatewayDtoCountryCountryDto>

    /**
     * The onboarding is picked by a free-form String key that pairs with entries from
     * getDriverOnboardings; no type links the two.
     */
    suspend fun updateDriverOnboardingStatus(onboardingKey: String, request: EvrivelDriverGatewayDtoDriverOnboardingRequestDto)

    /**
     * Takes no arguments, like endSession, so which session is affected is not expressed in this
     * signature.
     */
    suspend fun resetDeviceSession()

    suspend fun updateAvailableRideConditions(availableRideConditions: EvrivelDriverGatewayDtoRideConditionsDriverRideConditionsRequestDto)

    suspend fun getDriverOnboardings(): EvrivelDriverGatewayDtoItemListDriverOnboardingsDto

    suspend fun updateProfile(profileRequest: EvrivelDriverGatewayDriverMeRequestDto)

    /**
     * Returns a raw okhttp3 ResponseBody instead of a DTO. Per okhttp rules, the caller must read
     * it at most once and close it, or the underlying connection resource leaks; getCityInfo
     * follows the same rule.
     */
    suspend fun getCityLocation(cityId: Int): ResponseBody

    /**
     * imageSize is an unchecked String. The result type is shared with getVehicleImages and
     * getDriverImages, so all three feed the same image handling.
     */
    suspend fun getImagesBySize(imageSize: String): EvrivelDriverGatewayDtoImagesDto

    /**
     * lat, lng and bearing are nullable but have no defaults, so a caller without a position must
     * pass null for each one explicitly.
     */
    suspend fun getOrderMap(
        orderId: String,
        lat: Double?,
        lng: Double?,
        bearing: Int?,
    ): EvrivelDriverGatewayDtoOrderMapDto

    /**
     * Paging arguments come as offset then limit. getAvailableVehicles takes them as limit then
     * offset, and since both are Int, swapped positional arguments compile silently; named
     * arguments avoid this.
     */
    suspend fun getPlannedCommissionPrograms(
        walletId: String,
        regionId: Int,
        offset: Int,
        limit: Int,
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverPlannedCommissionDto

    /**
     * The action is an unchecked String and body is Any?, so nothing at compile time ties the
     * body's shape to the action. forceComplete and isDryRun are nullable Booleans, giving three
     * states each, with null as the third.
     */
    suspend fun requestOrderAction(orderId: String, action: String, body: Any?, forceComplete: Boolean?, isDryRun: Boolean?): EvrivelDriverOrderingWebApiOrderStatusChangedDto

    /**
     * The result type matches getOfferOrderAcceptanceStatus, so a later status poll yields the
     * same shape as this immediate answer.
     */
    suspend fun acceptOfferOrder(orderId: String, acceptOrderRequest: EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto): EvrivelDriverGatewayDtoOrderOfferTakingResponseDto

    suspend fun getRegion(): EvrivelDriverOrderingWebApiRegionDto

    /**
     * The return type is non-null, so an unchanged region cannot be signalled by null through this
     * signature; a call either yields a full region DTO or throws.
     */
    suspend fun getRegionIfModified(ifModifiedSinceVersion: Int): EvrivelDriverOrderingWebApiRegionDto

    suspend fun getCreatorInfo(orderId: String): EvrivelDriverGatewayDtoOrderCreatorDto

    /**
     * Keyed by walletId and regionId like getActiveBonuses, but it returns the active-commissions
     * collection type instead of a paged calculation list.
     */
    suspend fun getZalviRel(
        walletId: String,
        regionId: Int,
    ): EvrivelDriverBonusDtoDriverActiveCommissionsCollectionDto

    /**
     * A null cursor is allowed for the first read; limit has no default and must always be given.
     */
    suspend fun getDeferredOrders(cursor: Long?, limit: Int): EvrivelDriverGatewayDtoOrderDeferredOrderListDto

    /**
     * Of the deferred-order calls, this one and confirmDeferredOrder return nothing, while
     * acceptDeferredOrder returns a taking response.
     */
    suspend fun refuseDeferredOrder(orderId: String)

    suspend fun confirmPhoneNumberTwice(request: EvrivelDriverServiceWebApiDtoSharedDtoPhoneDoubleConfirmationDto)

    /**
     * Takes a reserve request DTO and returns the deferred taking response, distinct from the
     * offer and broadcast taking types.
     */
    suspend fun acceptDeferredOrder(orderId: String, request: EvrivelDriverGatewayDtoDeferredOrderReserveRequestDto): EvrivelDriverGatewayDtoDeferredOrderTakingResponseDto

    /**
     * Uses its own confirmation DTO, separate from the reserve DTO passed to acceptDeferredOrder,
     * so the two steps cannot swap payloads by mistake.
     */
    suspend fun confirmDeferredOrder(orderId: String, request: EvrivelDriverGatewayDtoDeferredOrderConfirmationRequestDto)

    /**
     * Returns the driver-side resources DTO; getCourierResources returns a different courier-side
     * type with a similar name, so the two are not interchangeable.
     */
    suspend fun getContactsResources(): EvrivelDriverGatewayDtoResourcesResourcesDto

    /**
     * Takes an options request DTO, whereas getPasskeyAssertionOptions takes nothing; only this
     * credential-options call carries caller input.
     */
    suspend fun getCredentialOptions(body: EvrivelDriverGatewayDtoPasskeyCredentialsOptionsRequestDto): EvrivelDriverGatewayDtoPasskeyCredentialsOptionsDto

    /**
     * The credential is named by a String id, which can be matched against entries returned by
     * getCredentials.
     */
    suspend fun deleteCredential(credentialId: String)

    /**
     * Takes CreatePasskeyRequestData from the credential.passkey package, not a gateway DTO, so
     * that type's shape is defined outside this file's imports of rest DTOs.
     */
    suspend fun saveCreatedCredential(body: CreatePasskeyRequestData)

    suspend fun getPasskeyAssertionOptions(): EvrivelDriverGatewayDtoPasskeyAssertionOptionsDto

    /**
     * Takes SignInPasskeyRequestData from the credential.passkey package and returns an identity
     * DTO, unlike authenticate, which returns the identity contracts result.
     */
    suspend fun getPasskeyAssertion(body: SignInPasskeyRequestData): EvrivelDriverGatewayDtoPasskeyIdentityDto

    suspend fun getCredentials(): EvrivelDriverGatewayDtoPasskeyCredentialsDto

    suspend fun endSession()

    /**
     * rating is a plain Int, so no range is enforced by the type.
     */
    suspend fun rateOrder(orderId: String, rating: Int)

    /**
     * Keyed by orderId plus riderId, the same pair used by getChatInfo, getChatMessages,
     * sendChatMessage and updateChatMessageStatuses.
     */
    suspend fun createChat(orderId: String, riderId: String)

    suspend fun getIdleStatus(orderId: String): EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStateDto

    /**
     * Same shape as rejectOffer (one offerId, no result); the compiler cannot tell them apart if
     * the wrong one is called.
     */
    suspend fun dismissOffer(offerId: String)

    /**
     * Takes the movement DTO that requestArriveCurrentPoint, requestDeliveryOrderArrive and
     * reportParcelLocation also send.
     */
    suspend fun reportMovement(orderId: String, location: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto)

    suspend fun getDriverImages(): EvrivelDriverGatewayDtoImagesDto

    /**
     * A point is addressed by orderId plus an Int pointId. The body is the driver's movement info,
     * not a point-specific DTO.
     */
    suspend fun requestArriveCurrentPoint(orderId: String, pointId: Int, driverLocation: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto)

    /**
     * The parameter named confirmationCode is a full deliver-request DTO, not a bare code.
     */
    suspend fun requestDeliverCurrentPoint(orderId: String, pointId: Int, confirmationCode: EvrivelDriverGatewayDtoDeliveryOrderDeliverRequestDto)

    suspend fun requestDeliveryOrderArrive(orderId: String, body: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto)

    /**
     * Delivery cancellation uses its own DTO and returns nothing, unlike the ride-hailing
     * requestCancelOrderAction, which returns a status-changed result.
     */
    suspend fun requestCancelDeliveryOrder(orderId: String, cancelReason: EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto)

    suspend fun updateFastSearchFilter(fastSearchFilterRequest: EvrivelDriverGatewayDtoFilterFastSearchFilterRequestDto)

    /**
     * Parcels are addressed by orderId plus a String parcelId, the same pair confirmParcel takes.
     */
    suspend fun reportParcelLocation(orderId: String, parcelId: String, location: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto)

    suspend fun confirmParcel(orderId: String, parcelId: String)

    /**
     * Both request and response types come from the dialling anonymization DTOs, the only members
     * here that use Request and Response names without the Dto suffix.
     */
    suspend fun anonymizeRiderPhone(riderMaskedPhoneNumberRequest: EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest): EvrivelDriverGatewayDtoV1DiallingAnonymizationResponse

    suspend fun getDeliveryArchiveOrder(orderId: String): EvrivelDriverGatewayDtoOrderHistoryDeliveryOrderDetailsDto

    /**
     * This call and rejectChangeOrderRequest return nothing. The outcome of a change request is
     * read separately through getChangeOrderRequestStatus with the same orderId and requestId
     * pair.
     */
    suspend fun acceptChangeOrderRequest(orderId: String, requestId: String)

    suspend fun updateDriverNotificationStatus(notificationsRequest: EvrivelDriverGatewayDtoCarrierNotificationsRequestDto)

    suspend fun acceptAgreement(agreementId: String)

    /**
     * Returns the same ticket type as getRegistrationTicketByPhone, so callers can treat a found
     * ticket and a new one alike.
     */
    suspend fun createRegistrationTicket(request: EvrivelDriverGatewayRegistrationTicketRequestDto): EvrivelDriverGatewayRegistrationTicketDto

    suspend fun getVehicle(): EvrivelDriverGatewayDtoMeVehicleDto

    suspend fun getDriverAgreements(regionId: Int): EvrivelDriverGatewayDriverMeAgreementsDto

    suspend fun getCourierProducts(): EvrivelDriverGatewayDtoProductsCourierProductsDto

    suspend fun getCourierConfiguration(): EvrivelCourierGatewayDtoConfigurationCourierConfigurationDto

    /**
     * The product is picked by a String code; the body is the courier products request DTO.
     */
    suspend fun updateAvailableProducts(code: String, request: EvrivelDriverGatewayDtoProductsCourierProductsRequestDto)

    /**
     * The ticketId is supplied by the caller. The same id is then used by getDeleteAccountStatus
     * and deleteRequestDeleteAccount.
     */
    suspend fun requestDeleteAccount(ticketId: String, accountDeletingTicketRequest: EvrivelDriverGatewayDtoAccountDeletingTicketRequestDto)

    /**
     * Returns the V2 calculation page, while getActiveBonusesV1 returns the older calculation
     * type; their results cannot be mixed without mapping.
     */
    suspend fun getActiveBonuses(walletId: String, regionId: Int): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationV2Dto

    /**
     * Returns the same balance-history page type as getBalanceHistory, narrowed here by orderId as
     * well as walletId.
     */
    suspend fun getArchiveOrderTransactions(orderId: String, walletId: String): EvrivelDriverGatewayDtoPagedLinkedListDtoDriverWalletBalanceHistoryDto

    suspend fun getArchiveOrder(orderId: String): EvrivelDriverGatewayDtoOrderHistoryOrderDetailsDto

    suspend fun rejectChangeOrderRequest(orderId: String, requestId: String)

    /**
     * limit comes before offset here, the reverse of getPlannedCommissionPrograms, getChatMessages
     * and getArchiveBonuses; both are Int, so positional mistakes compile.
     */
    suspend fun getAvailableVehicles(licensePlate: String, limit: Int, offset: Int): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelVehicleVehiclesAndTicketsV2Dto

    suspend fun getVehicleImages(imageSize: String): EvrivelDriverGatewayDtoImagesDto

    /**
     * The caller supplies filterId and the full filter DTO. deleteOrderFilter takes the same id,
     * and getFilters returns the collection.
     */
    suspend fun createUpdateOrderFilter(filterId: String, orderFilter: EvrivelDriverOrderingWebApiOrderFilterDto)

    /**
     * Has exactly the same parameters and return type as getStatistics, so either can stand in for
     * the other at the type level. The unit of from and to is not expressed in the Long type.
     */
    suspend fun getCarrierStatistics(fleetId: String, walletId: String, from: Long, to: Long): EvrivelDriverGatewayDtoCarrierStatisticDto

    suspend fun getMessage(notificationId: String): EvrivelDriverGatewayDtoCarrierNotificationDto

    suspend fun finishOrder(orderId: String)

    /**
     * Returns the request status for the same orderId and requestId pair used by the accept and
     * reject calls above.
     */
    suspend fun getChangeOrderRequestStatus(orderId: String, requestId: String): EvrivelDriverGatewayDtoOrderChangeOrderRequestStatusDto

    suspend fun getOrderSystem(orderId: String): EvrivelDriverGatewayDtoOrderSystemDto

    suspend fun getDriverMe(): EvrivelDriverGatewayDriverMeDto

    /**
     * Keyed by fleetId, like deletePaymentCard, whereas most other payment calls are keyed by
     * walletId.
     */
    suspend fun updatePaymentCard(fleetId: String, paymentCardRequest: EvrivelDriverGatewayDtoPaymentsBindPaymentCardWithoutCvvCommandV2Dto)

    suspend fun deletePaymentCard(fleetId: String, cardId: String)

    /**
     * Cursor paging with a nullable Long, like getDeferredOrders; limit is required.
     */
    suspend fun getArchiveOrders(cursor: Long?, limit: Int): EvrivelDriverGatewayDtoCursorLinkedListViewModelHistoryOrderV1Dto

    /**
     * Takes no walletId, while requestGooglePayment does; the two use different request DTO types.
     */
    suspend fun requestGooglePay(request: EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto)

    /**
     * Returns the pending-payments V2 type, which differs from the result of
     * getPendingReplenishmentPayments for the same walletId.
     */
    suspend fun getPendingPayments(walletId: String): EvrivelDriverGatewayDtoPaymentsPendingPaymentsV2Dto

    suspend fun deleteOrderFilter(filterId: String)

    /**
     * Takes no vehicle id, while selectVehicle and deleteVehicle each take one.
     */
    suspend fun releaseVehicle()

    /**
     * Takes the same cancellation DTO as requestCancelOrderAction but returns a cancel-result type
     * instead of a status-changed result.
     */
    suspend fun getOrderCancelResult(orderId: String, body: EvrivelDriverGatewayRideHailingV2OrderCancellationRequestDto): EvrivelDriverGatewayDtoOrderCancelResultDto

    suspend fun getPayoneerBanks(): EvrivelDriverGatewayDtoItemListPaymentsPayoneerBanksDto

    suspend fun getRiderInfo(orderId: String): EvrivelDriverGatewayDtoRiderRiderDto

    suspend fun getTicketsHistory(limit: Int, offset: Int): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelTicketTicketDto

    suspend fun getFilters(): EvrivelDriverOrderingWebApiOrderFilterCollectionDto

    suspend fun getWallets(): EvrivelDriverGatewayDtoListDtoWalletDto

    /**
     * Reasons are picked by productCode and regionId, so the same order can show different lists
     * if either input changes.
     */
    suspend fun getOrderCancelReasons(productCode: String, regionId: Int): EvrivelDriverGatewayDtoOrderCancelReasonsDto

    /** A null cursor asks for the first page. */
    suspend fun getMessages(
        notificationType: String, limit: Int, cursor: String?,
    ): EvrivelDriverGatewayDtoPagedLinkedListDtoCarrierNotificationsDto

    /**
     * Returns the same status-changed type as requestOrderAction, so both feed the same handling
     * of order state.
     */
    suspend fun requestCancelOrderAction(orderId: String, body: EvrivelDriverGatewayRideHailingV2OrderCancellationRequestDto): EvrivelDriverOrderingWebApiOrderStatusChangedDto

    /**
     * Offset paging within the chat keyed by orderId and riderId, with offset before limit.
     */
    suspend fun getChatMessages(
        orderId: String,
        riderId: String,
        offset: Int,
        limit: Int,
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelChatsChatMessagesDto

    /**
     * Takes only walletId and no paging arguments here, though the result is a paged linked-list
     * DTO.
     */
    suspend fun getBalanceHistory(walletId: String): EvrivelDriverGatewayDtoPagedLinkedListDtoDriverWalletBalanceHistoryDto

    /**
     * Unsubscribing takes a token DTO, while subscribeToPushNotifications takes a subscription
     * DTO; the payloads are different types.
     */
    suspend fun unsubscribeFromPushNotifications(firebaseTokenRequest: EvrivelDriverGatewayWebApiDTOMobileDeviceTokenDto)

    suspend fun getVehicleProductConditions(productCode: String): EvrivelDriverGatewayDtoProductsDriverDriverProductDetailDto

    suspend fun getBalance(walletId: String): EvrivelDriverGatewayDtoBalanceDto

    suspend fun getReplenishmentPaymentMethods(
        walletId: String,
        regionId: Int,
    ): EvrivelDriverGatewayDtoPaymentReplenishmentPaymentMethodDto

    /**
     * Takes no arguments and returns the courier dispatching status DTO.
     */
    suspend fun getDispatchingStatus(): EvrivelDriverGatewayCourierDispatchingStatusDto

    suspend fun getUnreadNotifications(): EvrivelDriverGatewayDtoCarrierHasUnreadNotificationsDto

    /**
     * Like requestOrderAction, the action is an unchecked String, but this delivery variant takes
     * no body and returns nothing.
     */
    suspend fun requestDeliveryOrderAction(orderId: String, action: String)

    suspend fun rejectOfferOrder(orderId: String, rejectOrderRequest: EvrivelDriverGatewayDtoOrderOfferRejectRequestDto)

    suspend fun getStatistics(fleetId: String, walletId: String, from: Long, to: Long): EvrivelDriverGatewayDtoCarrierStatisticDto

    suspend fun getDeliveryOrderMap(orderId: String, lat: Double?, lng: Double?, bearing: Int?): EvrivelDriverGatewayDtoDeliveryOrderMapDto

    suspend fun subscribeToPushNotifications(firebaseTokenRequest: EvrivelDriverGatewayWebApiDTOMobileDeviceSubscriptionDto)

    /**
     * One of six members that take walletId plus the same payment-to-wallet request DTO and return
     * a UrlDto; they differ only by name.
     */
    suspend fun getMonoRefillUrl(walletId: String, request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto): UrlDto

    suspend fun checkPhonePossibilityToChange(request: EvrivelDriverGatewayDtoPhonePossibilityToChangeRequestDto): EvrivelDriverGatewayDtoPhonePossibilityToChangeDto

    /**
     * Registers a payee for a wallet. refillPayoneer and deletePayoneerPayee then address that
     * payee by walletId plus payeeId.
     */
    suspend fun bindPayoneerPayee(walletId: String, request: EvrivelDriverGatewayDtoPaymentsPayoneerRegistrationDto)

    /**
     * Offset then limit, returning the same V2 calculation type as getActiveBonuses;
     * getArchiveBonusesV1 is the older-type twin.
     */
    suspend fun getArchiveBonuses(walletId: String, regionId: Int, offset: Int, limit: Int): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationV2Dto

    /**
     * The payment is looked up by paymentId alone, with no walletId, and the result uses the
     * payment-processor recharge DTO.
     */
    suspend fun getPaymentStatusById(paymentId: String): EvrivelPaymentProcessorWebApiDtoRechargeWalletResultDto

    suspend fun getFondyRefillUrl(walletId: String, request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto): UrlDto

    suspend fun getRefillKapitalBankUrl(walletId: String, request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto): UrlDto

    suspend fun getWithdrawPaymentMethods(walletId: String, regionId: Int): EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodV2Dto

    /**
     * Returns the same order-taking type as acceptBroadcastOrder, mirroring how
     * getOfferOrderAcceptanceStatus pairs with acceptOfferOrder.
     */
    suspend fun getBroadcastOrderAcceptanceStatus(orderId: String): EvrivelDriverGatewayDtoOrderOrderTakingResponseDto

    /**
     * Takes walletId plus a charge-card command DTO and returns a 3D-secured charge result, the
     * only member that returns that type.
     */
    suspend fun calneVoFondy(walletId: String, calneVoFondyRequest: EvrivelDriverGatewayDtoPaymentsChargePaymentCardCommandDto): EvrivelDriverGatewayDtoPaymentsChargePayment3DSecuredResultDto

    suspend fun getChatInfo(orderId: String, riderId: String): EvrivelDriverGatewayDtoV1ChatsChatDto

    /**
     * Status updates go in one DTO for the chat addressed by orderId and riderId; nothing is
     * returned.
     */
    suspend fun updateChatMessageStatuses(orderId: String, riderId: String, messages: EvrivelDriverGatewayDtoV1ChatsChatMessageStatusesRequestDto)

    suspend fun selectVehicle(vehicleId: String)

    suspend fun updatePassword(request: EvrivelDriverGatewayDtoAccountUpdatePasswordDto)

    suspend fun reportCourierEmergency(request: EvrivelCourierGatewayDtoCourierEmergencyCourierEmergencyRequestDto)

    /**
     * The card is addressed by cardHash, the same key withdrawManualAccumulation uses, not by the
     * cardId used elsewhere.
     */
    suspend fun deleteManualWithdrawCard(walletId: String, cardHash: String)

    suspend fun getCourierResources(): EvrivelCourierGatewayDtoResourcesResourcesDto

    suspend fun closeTicket(ticketId: String)

    /**
     * Takes walletId, cardId and a transfer command DTO and returns nothing, so failure surfaces
     * only as an exception.
     */
    suspend fun seldeNix(walletId: String, cardId: String, request: EvrivelDriverGatewayDtoPaymentsTransferPaymentToActivecardCommandDto)

    /**
     * The bind result type is also what the resend-code call below returns, so both can feed the
     * same next step.
     */
    suspend fun bindCardPayme(walletId: String, request: EvrivelDriverGatewayPaymentsBindCardToPaymeRequestDto): EvrivelDriverGatewayPaymentsBindCardToPaymeDto

    suspend fun deleteRequestDeleteAccount(ticketId: String)

    /**
     * Addresses the payee by walletId plus payeeId, the pair registered through bindPayoneerPayee.
     */
    suspend fun refillPayoneer(walletId: String, payeeId: String, request: EvrivelDriverGatewayDtoPaymentsTransferToCardByPayoneerDto)

    suspend fun getIPayRefillUrl(walletId: String, request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto): UrlDto

    suspend fun reportDriverEmergency(requestDto: EvrivelDriverGatewayDtoDriverEmergencyRequestDto)

    /**
     * Takes a status request DTO for the wallet and returns the card status DTO.
     */
    suspend fun checkPaymentCardStatus(walletId: String, request: EvrivelDriverGatewayDtoPaymentsPaymentCardStatusRequestDto): EvrivelDriverGatewayDtoPaymentsPaymentCardStatusDto

    /**
     * Takes no arguments and returns a who-me DTO, a separate type from getDriverMe and
     * getCourierMe.
     */
    suspend fun whoMe(): EvrivelDriverGatewayWhoMeDto

    suspend fun executePaymentPayme(walletId: String, request: EvrivelDriverGatewayPaymentsReplenishWalletWithPaymeDto)

    suspend fun requestGooglePayment(walletId: String, request: EvrivelDriverGatewayDtoPaymentsGooglePayToWalletRequestDto)

    suspend fun getVehicleProducts(): EvrivelDriverGatewayDtoProductsDriverDriverProductsV2Dto

    suspend fun getSolidgateRefillUrl(walletId: String, request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto): UrlDto

    /**
     * Takes no order id and returns the all-system active collection, while getActiveDeliveryOrder
     * and getActiveRideHailingOrder each fetch one order by id.
     */
    suspend fun getActiveOrderCollection(): EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderCollectionDto

    /**
     * state is an unchecked String, so valid values are not fixed by the type.
     */
    suspend fun changeDriverState(state: String)

    /**
     * Returns a raw ResponseBody like getCityLocation; it must be read at most once and closed by
     * the caller.
     */
    suspend fun getCityInfo(cityId: Int): ResponseBody

    /**
     * Sends one message DTO to the chat addressed by orderId and riderId and returns nothing.
     */
    suspend fun sendChatMessage(
        orderId: String,
        riderId: String,
        message: EvrivelDriverGatewayDtoV1ChatsChatMessageRequestDto,
    )

    /**
     * Returns the same DTO type as the bind-card call above, so a resent code leaves the caller in
     * the same state shape.
     */
    suspend fun bindCardPaymeRequestVerificationCode(
        walletId: String,
        request: EvrivelDriverGatewayPaymentsResendVerificationCodeForBindCardToPaymeDto,
    ): EvrivelDriverGatewayPaymentsBindCardToPaymeDto

    /**
     * Sends the verification request for the wallet and returns a verification DTO distinct from
     * the bind result.
     */
    suspend fun verifyBindingPaymeCard(walletId: String, request: EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeRequestDto): EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeDto

    /**
     * from and to default to null, but cursor and limit come after them without defaults, so
     * omitting from and to means naming cursor and limit. Default values on an interface member
     * cannot be redeclared by an implementation.
     */
    suspend fun getCourierOrders(
        from: Long? = null,
        to: Long? = null,
        cursor: Long?,
        limit: Int,
    ): EvrivelDriverGatewayDtoListDtoCourierOrderDto

    suspend fun requestPasswordReset(request: EvrivelDriverGatewayDtoAccountForgotPasswordDto)

    /**
     * Courier counterpart of getDriverMe; updateCourierProfile takes a separate request DTO.
     */
    suspend fun getCourierMe(): EvrivelDriverGatewayCourierMeDto

    suspend fun updateCourierProfile(request: EvrivelDriverGatewayCourierMeRequestDto)

    suspend fun getDriverDeviceConfiguration(): EvrivelDriverGatewayDtoConfigurationDriverDeviceOptionsDto

    suspend fun getDriverCareContacts(): EvrivelDriverServiceWebApiDtoSharedDtoDriverCareContactsDto

    suspend fun rejectOffer(offerId: String)

    /**
     * Keyed by productCode like getVehicleProductConditions, which returns the detail DTO for the
     * same code.
     */
    suspend fun updateVehicleProductConditions(
        productCode: String,
        vehicleProductConditionsRequest: EvrivelDriverGatewayDtoProductsDriverDriverProductRequestDto,
    )

    /**
     * Takes the same accept DTO as acceptOfferOrder but returns the order-taking type instead of
     * the offer-taking type.
     */
    suspend fun acceptBroadcastOrder(orderId: String, acceptOrderRequest: EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto): EvrivelDriverGatewayDtoOrderOrderTakingResponseDto

    /**
     * Removes the payee addressed by walletId plus payeeId.
     */
    suspend fun deletePayoneerPayee(walletId: String, payeeId: String)

    suspend fun deleteVehicle(vehicleId: String)

    /**
     * Returns the older calculation type and takes no paging arguments, like getActiveBonuses.
     */
    suspend fun getActiveBonusesV1(walletId: String, regionId: Int): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationDto

    /**
     * Returns the delivery V1 active-order type; getActiveRideHailingOrder returns the V2
     * ride-hailing type for an orderId.
     */
    suspend fun getActiveDeliveryOrder(orderId: String): EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto

    suspend fun getActiveRideHailingOrder(orderId: String): EvrivelDriverGatewayDtoOrderV2ActiveOrderDto

    suspend fun getArchiveBonusesV1(walletId: String, regionId: Int, offset: Int, limit: Int): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationDto

    /**
     * Reasons are looked up by regionId only, before any ticket exists.
     */
    suspend fun getDeleteAccountReasons(regionId: Int): EvrivelDriverGatewayDtoAccountDeletingTicketReasonsDto

    suspend fun getDeleteAccountStatus(ticketId: String): EvrivelDriverGatewayDtoAccountDeletingTicketDto

    /**
     * Returns a demo-order DTO for the given region.
     */
    suspend fun getDemoTestOrder(regionId: Int): EvrivelDriverGatewayDtoDriverOnboardingDemoOrderDto

    suspend fun getKarmaSettings(regionId: Int): EvrivelDriverServiceWebApiDtoSharedDtoRegionalKarmaSettingsDto

    /**
     * Overload of getMessages by offset and limit. Its two Int parameters and lack of
     * notificationType keep it distinct from the cursor-based overload, and it returns
     * push-notification pages rather than carrier notifications.
     */
    suspend fun getMessages(limit: Int, offset: Int): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelNotificationDriverPushNotificationDto

    suspend fun getOfferOrderAcceptanceStatus(orderId: String): EvrivelDriverGatewayDtoOrderOfferTakingResponseDto

    /**
     * Returns the pending-replenishment item list, distinct from the getPendingPayments result for
     * the same wallet.
     */
    suspend fun getPendingReplenishmentPayments(walletId: String): EvrivelDriverGatewayDtoItemListPaymentsPendingReplenishmentPaymentDto

    suspend fun getUnlimintRefillUrl(walletId: String, request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto): UrlDto

    /**
     * A ticket is read by ticketId and returns a DTO from outside the gateway naming scheme.
     */
    suspend fun getVehicleAdditionTicket(ticketId: String): VehicleAdditionTicketDto

    /**
     * Takes walletId and a transfer command DTO and returns nothing.
     */
    suspend fun refillPashaPayM10(walletId: String, request: EvrivelDriverGatewayDtoPaymentsTransferPaymentToPashaPayCommandDto)

    suspend fun sendTicket(ticketReasonRequest: EvrivelDriverGatewayDtoTicketCreateTicketRequestDto)

    /**
     * Sets the withdraw method for the wallet from a for-order request DTO, separate from the read
     * by getWithdrawPaymentMethods.
     */
    suspend fun updateWithdrawPaymentMethod(walletId: String, request: EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodForOrderRequestDto)

    /**
     * paymentProvider is an unchecked String; the result is the driver's payment-provider DTO.
     */
    suspend fun verifyTaxIdentification(paymentProvider: String): EvrivelDriverGatewayDriverMePaymentProviderDto

    /**
     * The card is addressed by cardHash, as in deleteManualWithdrawCard, and the request DTO
     * carries the withdrawal details.
     */
    suspend fun withdrawManualAccumulation(walletId: String, cardHash: String, request: EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulationsRequestDto)
}
