/*
 * Turns failures from network calls into SubCodeException subclasses, so callers can branch on a
 * type and an optional server subcode. mapThrowable sorts errors by kind. HTTP errors go through
 * ServerErrorParser to pull a subcode from the response body, then through the status checks, then
 * through the subcode table. I/O errors are split into a refresh-token message, timeouts, unknown
 * hosts and everything else. Unmatched cases are logged through Logger2; if that path throws, an
 * analytics event is sent and a bare SubCodeException is returned. mapErrorReason is a separate
 * string table for payment failure reasons.
 */
package app.error

import app.driver.events.DriverListener
import app.errors.AbortException
import app.errors.AccessException
import app.errors.AccountAlreadyExistsException
import app.errors.AccountCanceledException
import app.errors.AccountException
import app.errors.AccountNotExistsException
import app.errors.AccountUnconfirmedException
import app.errors.ActivationProhibitedException
import app.errors.AddressException
import app.errors.AlertException
import app.errors.AppGroupException
import app.errors.BadException
import app.errors.BalanceException
import app.errors.BasicOrderNotFoundException
import app.errors.BlockedException
import app.errors.BonusException
import app.errors.BookingException
import app.errors.CancelException
import app.errors.CapacityException
import app.errors.CardDeclinedException
import app.errors.CityException
import app.errors.ClientException
import app.errors.ConnectionTimeoutException
import app.errors.DateException
import app.errors.DefaultException
import app.errors.DelegatedRequestException
import app.errors.DeliveryException
import app.errors.DeviceGroupException
import app.errors.DirectOrderException
import app.errors.DiscountException
import app.errors.DispatchPriorityException
import app.errors.DispatcherGroupException
import app.errors.DocumentException
import app.errors.DriverNotFoundException
import app.errors.DriverSettingsGroupException
import app.errors.EmailException
import app.errors.EmployeeException
import app.errors.EngineException
import app.errors.EntityException
import app.errors.EventException
import app.errors.EventsGroupException
import app.errors.ExpiredCardException
import app.errors.FareException
import app.errors.FeedException
import app.errors.FeedFailureException
import app.errors.FirmwareException
import app.errors.FirmwareGroupException
import app.errors.FormException
import app.errors.GeneralErrorException
import app.errors.GenericException
import app.errors.GiftException
import app.errors.GroupException
import app.errors.HandshakeException
import app.errors.HeaderException
import app.errors.HeartBeatException
import app.errors.HistoryException
import app.errors.HotShopGroupException
import app.errors.HttpStatusRanges
import app.errors.HubException
import app.errors.IdentityException
import app.errors.IdentityStateException
import app.errors.ImageException
import app.errors.InsufficientFundsException
import app.errors.IntegrityException
import app.errors.InvalidTransportException
import app.errors.InvoiceException
import app.errors.ItemException
import app.errors.JobException
import app.errors.JoinException
import app.errors.JourneyException
import app.errors.JurisdictionException
import app.errors.KeyException
import app.errors.KioskException
import app.errors.KitException
import app.errors.KnobException
import app.errors.LanguageException
import app.errors.LeaseException
import app.errors.LoadException
import app.errors.MarkerException
import app.errors.MediaException
import app.errors.MissingVehicleException
import app.errors.ModeException
import app.errors.NameException
import app.errors.NoticeException
import app.errors.OrderGroupException
import app.errors.OrderHistoryGroupException
import app.errors.OrderNotExistException
import app.errors.PaymentFailureException
import app.errors.PricingGroupException
import app.errors.PromoCodeArchivedException
import app.errors.PromoCodeRegistrationException
import app.errors.RequestCanceledException
import app.errors.RequestTimeoutException
import app.errors.ServiceUnavailableException
import app.errors.SettlementAttemptsExceededException
import app.errors.SettlementDeniedException
import app.errors.SubCodeException
import app.errors.SuspectDriverException
import app.errors.CardException
import app.errors.TenderGroupException
import app.errors.VehicleBlockedException
import app.errors.VehicleNotFoundException
import app.errors.VehiclesNotAvailableException
import app.errors.VerificationRequiredException
import app.errors.VerifyExpiredException
import app.errors.WrongCodeException
import app.logging2.Logger2
import app.network.errors.ServerErrorParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Keeps no mutable state of its own. Each mapping builds a new exception, except when the input
 * already is a SubCodeException.
 */
class NetworkErrorMapper (
    private val serverErrorMapper: ServerErrorParser,
    evrivelAnalyticsTracker: DriverListener
) : ErrorMapper {

    /**
     * Used only as a fallback reporter: it receives a devlog_error_handler event when logging or
     * wrapping an unmatched error throws.
     */
    private val analyticsTracker = evrivelAnalyticsTracker
    /**
     * Subcodes that should become LoadException. when branches are tried in order, and 4293, 4300
     * and 4301 have their own earlier branches, so only 4000, 4003 and 4312 actually reach
     * LoadException.
     */
    private val knownSubcodes = arrayOf(
        4000,
        4003,
        4293,
        4300,
        4301,
        4312
    )


    /**
     * Reached for statuses that are not 503, 504 or inside the server error range, and for a 408
     * whose subcode is not 37. A parsed subcode always wins over the status, so a 404 carrying
     * subcode 104 becomes OrderNotExistException, not KitException.
     */
    private fun handleHttpException(errorSubcode: Int?, httpException: HttpException): SubCodeException {
        return if (errorSubcode != null) {
            mapSubcode(httpException, errorSubcode)
        } else if (httpException.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            // A 404 with no parsed subcode gets KitException with a null subcode and no cause.
            KitException(null)
        } else {
            // An exception thrown while logging or wrapping does not replace the original error.
            // onFailure reports it to analytics, and getOrElse returns a SubCodeException with
            // neither subcode nor cause.
            runCatching {
                Logger2.instance.logError(httpException, "Undefined HttpException: $httpException")
                SubCodeException(null, httpException)
            }.onFailure {
                analyticsTracker.trackEventWithParams(
                    "devlog_error_handler",
                    mapOf("error" to "Undefined HttpException")
                )
            }.getOrElse {
                SubCodeException(null)
            }
        }
    }

    // Maps a server subcode to its specific exception; unlisted subcodes are logged and wrapped as-is.
    @Suppress("CyclomaticComplexMethod")
    private fun mapSubcode(
        throwable: Throwable,
        subCode: Int,
    ): SubCodeException = when (subCode) {
        256 -> GeneralErrorException(subCode, throwable)
        4300 -> JobException(subCode, throwable)

        4301 -> IntegrityException(subCode, throwable)

        4303 -> HeaderException(subCode, throwable)
        4290 -> ItemException(subCode, throwable)

        7001 -> MediaException(subCode, throwable)
        // Two subcodes share KitException, and this branch keeps the subcode but drops the
        // throwable.
        4004,
        117 -> KitException(subCode)

        4030 -> GenericException(subCode, throwable)
        4061 -> CityException(subCode, throwable)
        4062 -> InvalidTransportException(subCode, throwable)
        4314 -> JurisdictionException(subCode, throwable)
        4031 -> ImageException(subCode, throwable)
        4293 -> DispatchPriorityException(subCode, throwable)
        4294 -> LanguageException(subCode, throwable)
        4033 -> KnobException(subCode, throwable)

        in knownSubcodes -> LoadException(subCode, throwable)
        4220 -> HeartBeatException(subCode, throwable)

        4221 -> OrderGroupException(subCode, throwable)
        4222 -> TenderGroupException(subCode, throwable)
        4223 -> IdentityException(subCode, throwable)
        4225 -> PricingGroupException(subCode, throwable)
        4226 -> GroupException(subCode, throwable)
        21001 -> HotShopGroupException(subCode, throwable)
        21002 -> EngineException(subCode, throwable)
        21003 -> DispatcherGroupException(subCode, throwable)
        21007 -> FirmwareGroupException(subCode, throwable)
        21008 -> DeviceGroupException(subCode, throwable)
        21009 -> AppGroupException(subCode, throwable)
        4227 -> DriverSettingsGroupException(subCode, throwable)
        4228 -> EventsGroupException(subCode, throwable)
        4229 -> CancelException(subCode, throwable)
        112 -> DirectOrderException(subCode, throwable)
        114 -> OrderHistoryGroupException(subCode, throwable)

        6001 -> DocumentException(subCode, throwable)
        6000 -> BonusException(subCode, throwable)
        6002 -> ClientException(subCode, throwable)
        6003 -> AddressException(subCode, throwable)
        19030 -> FormException(subCode, throwable)

        // From here down, the exceptions get only the subcode, so the original HttpException with
        // its status and body is not attached as a cause.
        106 -> EntityException(subCode)
        107 -> AlertException(subCode)
        108 -> BadException(subCode)
        109 -> DefaultException(subCode)
        110 -> CapacityException(subCode)

        104 -> OrderNotExistException(subCode)
        102 -> VehicleNotFoundException(subCode)
        103 -> FeedFailureException(subCode)
        105 -> MissingVehicleException(subCode)
        101 -> DriverNotFoundException(subCode)
        111 -> VehicleBlockedException(subCode)
        5003 -> FirmwareException(subCode)
        4345 -> DiscountException(subCode)
        4346 -> BookingException(subCode)
        4347 -> JourneyException(subCode)
        4348 -> InvoiceException(subCode)
        17000 -> DelegatedRequestException(subCode)

        4289 -> VehiclesNotAvailableException(subCode)
        19006 -> DateException(subCode)
        19007 -> EmailException(subCode)
        19008 -> HandshakeException(subCode)
        19005 -> ModeException(subCode)
        19010 -> ActivationProhibitedException(subCode)

        19050 -> PromoCodeRegistrationException(subCode)
        19051 -> PromoCodeArchivedException(subCode)
        19011 -> GiftException(subCode)
        19012 -> SuspectDriverException(subCode)
        19013 -> EventException(subCode)
        // Small subcodes are not contiguous: 2, 6, 10 and the other gaps match no branch and end
        // in the else branch.
        1 -> KeyException(subCode)

        3 -> AccountUnconfirmedException(subCode)
        4 -> AccountNotExistsException(subCode)
        5 -> AccountCanceledException(subCode)
        7 -> AccountException(subCode)
        8 -> AccountAlreadyExistsException(subCode)
        9 -> VerifyExpiredException(subCode)
        11 -> WrongCodeException(subCode)
        15 -> HistoryException(subCode)
        18 -> BlockedException(subCode)
        19 -> LeaseException(subCode)

        4500 -> VerificationRequiredException(subCode)
        4501 -> IdentityStateException(subCode)
        19020 -> AccessException(subCode)
        19021 -> KioskException(subCode)
        19014 -> SettlementDeniedException(subCode)
        19016 -> SettlementAttemptsExceededException(subCode)
        19015 -> CardException(subCode)
        19025 -> HubException(subCode)
        19004 -> FareException(subCode)
        120 -> BalanceException(subCode)
        118 -> AbortException(subCode)
        19041 -> BasicOrderNotFoundException(subCode)

        else -> {
            // For example, subcode 2 yields SubCodeException(2, throwable) after one log entry, so
            // callers can still read the raw number.
            Logger2.instance.logError(throwable, "Undefined exception: $throwable")
            SubCodeException(subCode, throwable)
        }
    }

    /**
     * Used only for status 408. Subcode 37 becomes RequestTimeoutException, which carries the
     * subcode but not the HttpException. Any other subcode, or none, continues to the regular
     * subcode mapping, where 37 itself has no entry.
     */
    private fun handleHttpWithSubcode(errorSubcode: Int?, httpException: HttpException): SubCodeException {
        return if (errorSubcode == 37) {
            RequestTimeoutException(errorSubcode)
        } else {
            handleHttpException(errorSubcode, httpException)
        }
    }

    /**
     * Status checks run before the subcode table, so a 503 carrying subcode 104 still becomes
     * ServiceUnavailableException, with 104 attached only as data.
     */
    private fun mapHttpException(httpException: HttpException): SubCodeException {
        // When the parser returns null, or its error has no subCode, serverSubcode is null, and
        // handleHttpException then falls back to status-based choices.
        val retrofitError = serverErrorMapper.fromHttpException(httpException)?.error
        val serverSubcode = retrofitError?.subCode

        return when {
            // 503 and 504 are tested before the server error range, so they keep their own types
            // even if the range covers them.
            httpException.code() == HttpURLConnection.HTTP_UNAVAILABLE -> ServiceUnavailableException(serverSubcode, httpException)
            httpException.code() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> NoticeException(serverSubcode, httpException)
            httpException.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT -> handleHttpWithSubcode(serverSubcode, httpException)
            else -> HttpStatusRanges.instance.serverErrorRange.let { range ->
                when (httpException.code()) {
                    in range -> MarkerException(serverSubcode, httpException)
                    else -> handleHttpException(serverSubcode, httpException)
                }
            }
        }
    }

    /**
     * The refresh-token check compares the whole message exactly and comes first. Any IOException
     * subtype with that message maps to JoinException with the fixed subcode 4311, which is not
     * looked up in the subcode table.
     */
    private fun mapIoException(throwable: IOException): SubCodeException {
        return when {
            throwable.message == "Refresh token expired" -> JoinException(4311, throwable)
            // A socket timeout becomes ConnectionTimeoutException with no subcode and no cause, so
            // only the log entry keeps the original exception.
            throwable is SocketTimeoutException -> runCatching {
                Logger2.instance.logError(throwable, "SocketTimeoutException: " + throwable)
                ConnectionTimeoutException(null)
            }.onFailure {
                analyticsTracker.trackEventWithParams("devlog_error_handler", mapOf("error" to "SocketTimeoutException"))
            }.getOrElse {
                SubCodeException(null)
            }
            // An unresolved host yields MarkerException, the same type returned for server-range
            // HTTP statuses. Here it has a null subcode and the original exception as cause.
            throwable is UnknownHostException -> runCatching {
                Logger2.instance.logError(throwable, "UnknownHostException: " + throwable)
                MarkerException(null, throwable)
            }.onFailure {
                analyticsTracker.trackEventWithParams("devlog_error_handler", mapOf("error" to "UnknownHostException"))
            }.getOrElse {
                SubCodeException(null)
            }
            else -> runCatching {
                Logger2.instance.logError(throwable, "Undefined IoException: $throwable")
                SubCodeException(null, throwable)
            }.onFailure {
                analyticsTracker.trackEventWithParams("devlog_error_handler", mapOf("error" to "Undefined IoException"))
            }.getOrElse {
                SubCodeException(null)
            }
        }
    }

    /**
     * An already mapped SubCodeException is returned unchanged, so mapping the same error twice
     * gives back the same object.
     */
    override fun mapThrowable(throwable: Throwable): SubCodeException = when {
        throwable is SubCodeException -> throwable
        throwable is HttpException -> mapHttpException(throwable)
        throwable is IOException -> mapIoException(throwable)
        // Coroutine cancellations land here too, since the kotlinx.coroutines
        // CancellationException on the JVM is an alias of this class. The result carries no
        // subcode or cause.
        throwable is CancellationException -> RequestCanceledException()
        else -> SubCodeException(null, throwable)
    }

    /**
     * Matches the reason string exactly, case included, and any unlisted reason becomes
     * PaymentFailureException. Only insufficient_funds carries a subcode, 1101; every other result
     * passes null.
     */
    override fun mapErrorReason(errorReason: String): SubCodeException {
        return when (errorReason) {
            "invalid_payment" -> FeedException(null)
            "invalid_card" -> EmployeeException(null)
            "invalid_cvv2" -> DeliveryException(null)
            "exceed_withdrawal_frequency" -> NameException(null)
            "expired_card" -> ExpiredCardException(null)
            "insufficient_funds" -> InsufficientFundsException(1101)
            "declined_to_card_issuer" -> CardDeclinedException(null)
            else -> PaymentFailureException(null)
        }
    }
}
