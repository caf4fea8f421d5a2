/*
 * Declares a closed catalogue of remote configuration keys. Each key is a singleton that pairs the
 * string looked up in the config store with a typed fallback value. The type parameter binds every
 * key to the type of its value, so code given a ConfigKey<Boolean> can treat the result as a
 * Boolean without casting. Nothing is fetched or stored here; the objects are constants that other
 * code passes around.
 */
package firebase

import app.config.RemoteConfigValue
import app.domain.ExperimentVariant

/**
 * T is bounded by Any, so no key can have a null default. Because the class is sealed, a when over
 * ConfigKey can be exhaustive. Because each key is a data object, its toString is the object's own
 * name, not keyName.
 */
sealed class ConfigKey<T: Any>(val keyName: String, val defaultValue: T) {
    /**
     * keyName, not the object name, is what matches a stored value. Renaming an object is
     * therefore harmless, while editing a keyName string detaches the key from any values already
     * set for it.
     */
    data object BaseProdUrl : ConfigKey<String>(
        keyName = "base_prod_url",
        defaultValue = "https://driver.taxi.example"
    )

    data object BearingFromCoordinate : ConfigKey<Boolean>(
        keyName = "bearing_from_coordinate",
        defaultValue = true
    )

    data object CardIoFeatureEnabled : ConfigKey<Boolean>(
        keyName = "card_io_feature_enabled",
        defaultValue = false
    )

    /**
     * Typed as Long, so a typed read of this key yields a Long. The fallback is 10000, in whatever
     * unit the consuming code applies.
     */
    data object ClearDeletedOrdersTimeout : ConfigKey<Long>(
        keyName = "clear_deleted_orders_timeout",
        defaultValue = 10000L
    )

    data object Covid19Alert : ConfigKey<Boolean>(
        keyName = "covid19_alert",
        defaultValue = false
    )

    data object CustomLokaliseKeysForUzEnabled : ConfigKey<Boolean>(
        keyName = "custom_lokalise_keys_for_uz_enabled",
        defaultValue = true
    )

    /**
     * This is the only key whose value is an ExperimentVariant; with no remote value it falls back
     * to VARIANT_CONTROL. Its keyName is also the only one containing uppercase letters and must
     * stay exactly as written.
     */
    data object DeliveryDriverCallsAbTest : ConfigKey<ExperimentVariant>(
        keyName = "delivery_driver_calls_AB_test",
        defaultValue = ExperimentVariant.VARIANT_CONTROL
    )

    data object DeliveryOrderClientInfoEnabled : ConfigKey<Boolean>(
        keyName = "delivery_order_client_info_enabled",
        defaultValue = false
    )

    /**
     * The object name and keyName differ here, as they also do for HideSensitiveProfileData and
     * SupportSendMessageFacebookMessenger. Search by the keyName string when tracing the remote
     * setting.
     */
    data object DeliveryTypeInCommentEnabled : ConfigKey<Boolean>(
        keyName = "show_delivery_type_in_comment",
        defaultValue = true
    )

    /**
     * Keys typed as RemoteConfigValue use that object itself as the default rather than a
     * primitive. Any conversion to a concrete Boolean, string or number therefore happens wherever
     * the key is read, not in this class.
     */
    data object GooglePayFondyPaymentProvider : ConfigKey<RemoteConfigValue>(
        keyName = "google_pay_fondy_payment_provider",
        defaultValue = RemoteConfigValue
    )

    data object GooglePayIPayPaymentProvider : ConfigKey<RemoteConfigValue>(
        keyName = "google_pay_ipay_payment_provider",
        defaultValue = RemoteConfigValue
    )

    data object GooglePayMonoPaymentProvider : ConfigKey<RemoteConfigValue>(
        keyName = "google_pay_mono_payment_provider",
        defaultValue = RemoteConfigValue
    )

    data object GooglePaySolidgatePaymentProvider : ConfigKey<RemoteConfigValue>(
        keyName = "google_pay_solidgate_payment_provider",
        defaultValue = RemoteConfigValue
    )

    data object GooglePayUnlimintPaymentProvider : ConfigKey<RemoteConfigValue>(
        keyName = "google_pay_unlimint_payment_provider",
        defaultValue = RemoteConfigValue
    )

    data object HideSensitiveProfileData : ConfigKey<Boolean>(
        keyName="hide_sensitive_driver_data",
        defaultValue = true
    )

    data object IdleBtnSyncWithDeviceTime : ConfigKey<Boolean>(
        keyName = "idle_btn_sync_with_device_time",
        defaultValue = false
    )

    data object InnAppUpdate : ConfigKey<Boolean>(
        keyName = "inn_app_update",
        defaultValue = false
    )

    data object IsCourierFeatureEnabled : ConfigKey<Boolean>(
        keyName = "courier_feature_enabled",
        defaultValue = false
    )

    data object IsRecaptchaEnabled : ConfigKey<Boolean>(
        keyName = "recaptcha_check_enabled",
        defaultValue = true
    )

    data object IsTaxIdentificationEnabled : ConfigKey<Boolean>(
        keyName = "is_tax_identification_enabled",
        defaultValue = true
    )

    data object IsScreenCaptureRestricted : ConfigKey<Boolean>(
        keyName = "is_screen_capture_restricted",
        defaultValue = false
    )

    data object LokaliseUpdatesEnabled : ConfigKey<Boolean>(
        keyName = "lokalise_updates_enabled",
        defaultValue = false
    )

    data object ModifyEtherProductTypeVisibilityEnabled : ConfigKey<Boolean>(
        keyName = "modify_ether_product_type_visibility_enabled",
        defaultValue = false
    )

    data object NewYearsAnimationEnabled : ConfigKey<Boolean>(
        keyName = "new_year_animation_enabled",
        defaultValue = true
    )

    data object PartnerFleetsProdUrl : ConfigKey<String>(
        keyName = "partner_fleets_prod_url",
        defaultValue = "https://fleets.taxi.example"
    )

    data object PartnerRegistrationProdUrl : ConfigKey<String>(
        keyName = "partner_registration_url",
        defaultValue = "https://partner-registration.taxi.example/registration?org=ud"
    )

    /**
     * Despite the Disabled in its name, this key carries a RemoteConfigValue rather than a
     * Boolean.
     */
    data object PerformanceMonitoringDisabled : ConfigKey<RemoteConfigValue>(
        keyName = "perf_disable",
        defaultValue = RemoteConfigValue
    )

    /**
     * This key and the next are independent flags with opposite defaults: false here and true for
     * the experiment key. Nothing in this class links them.
     */
    data object PrefilledRiderRatingEnabled : ConfigKey<Boolean>(
        keyName = "prefilled_rider_rating_enabled",
        defaultValue = false
    )

    data object PrefilledRiderRatingExperimentEnabled : ConfigKey<Boolean>(
        keyName = "prefilled_rider_rating_experiment_enabled",
        defaultValue = true
    )

    data object RootTrafficJamsAvailable : ConfigKey<Boolean>(
        keyName = "root_traffic_jams_available",
        defaultValue = true
    )

    data object ShouldHideSomeCourierData : ConfigKey<Boolean>(
        keyName = "hide_some_courier_data",
        defaultValue = true
    )

    data object SupportSendMessageFacebookMessenger : ConfigKey<Boolean>(
        keyName = "support_send_message_from_messenger",
        defaultValue = true
    )

    data object SupportSendMessageTelegram : ConfigKey<Boolean>(
        keyName = "support_send_message_telegram",
        defaultValue = true
    )

    data object SupportSendMessageViber : ConfigKey<Boolean>(
        keyName = "support_send_message_viber",
        defaultValue = true
    )

    data object TicketReportAccident : ConfigKey<Boolean>(
        keyName = "ticket_report_accident",
        defaultValue = false
    )

    data object TicketRouteComplaint : ConfigKey<Boolean>(
        keyName = "ticket_route_complaint",
        defaultValue = false
    )

    data object TicketRouteProlongation : ConfigKey<Boolean>(
        keyName = "ticket_route_prolongation",
        defaultValue = false
    )

    /**
     * The last two keys share a keyName prefix that their object names drop, so only the string
     * identifies them.
     */
    data object AnalyticsUrl : ConfigKey<RemoteConfigValue>(
        keyName = "evrivel_analytics_url",
        defaultValue = RemoteConfigValue
    )

    /**
     * Every keyName in this class is distinct. A new data object added here needs a string not
     * already used by another key.
     */
    data object KarmaAbsoluteValueEnabled : ConfigKey<Boolean>(
        keyName = "evrivel_karma_absolute_value_enabled",
        defaultValue = true
    )
}
