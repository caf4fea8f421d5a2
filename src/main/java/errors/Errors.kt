package errors

import app.errors.SubCodeException
import java.util.concurrent.CancellationException

// The same errors as app.errors, under the names that this package's callers use.
typealias ConditionsVersionException = app.errors.InvalidConditionsVersionException
typealias RequiredParameterException = app.errors.NullParameterException

class AccountLockedException(subCode: Int? = null) : SubCodeException(subCode)
class ActiveOrderException(subCode: Int? = null) : SubCodeException(subCode)
class ApiException(subCode: Int? = null) : SubCodeException(subCode)
class AppUpdateRequiredException(subCode: Int? = null) : SubCodeException(subCode)
class AuthException(subCode: Int? = null) : SubCodeException(subCode)
class BlockedLoginException(subCode: Int? = null) : SubCodeException(subCode)
class BonusLookupException(subCode: Int? = null) : SubCodeException(subCode)
class CalendarException(subCode: Int? = null) : SubCodeException(subCode)
class CancelRejectedException(subCode: Int? = null) : SubCodeException(subCode)
class CancellationForbiddenException(subCode: Int? = null) : SubCodeException(subCode)
class CarClassException(subCode: Int? = null) : SubCodeException(subCode)
class ClearFiltersException(subCode: Int? = null) : SubCodeException(subCode)
class CodeRequestException(subCode: Int? = null) : SubCodeException(subCode)
class FiltersException(subCode: Int? = null) : SubCodeException(subCode)
class ForbiddenException(subCode: Int? = null) : SubCodeException(subCode)
class IdleCancelException(subCode: Int? = null) : SubCodeException(subCode)
class IdleTimeCancelException(subCode: Int? = null) : SubCodeException(subCode)
class IgnoredLoginException(subCode: Int? = null) : SubCodeException(subCode)
class IncorrectCodeException(subCode: Int? = null) : SubCodeException(subCode)
class InvalidLoginException(subCode: Int? = null) : SubCodeException(subCode)
class LoginDeniedException(subCode: Int? = null) : SubCodeException(subCode)
class NoConnectionException(subCode: Int? = null) : SubCodeException(subCode)
class NoShowLoginException(subCode: Int? = null) : SubCodeException(subCode)
class NoUuidException(subCode: Int? = null) : SubCodeException(subCode)
class OrderChangedException(subCode: Int? = null) : SubCodeException(subCode)
class OrderCompletedException(subCode: Int? = null) : SubCodeException(subCode)
class OrderExpiredException(subCode: Int? = null) : SubCodeException(subCode)
class OrderRequestException(subCode: Int? = null) : SubCodeException(subCode)
class OrderTakenException(subCode: Int? = null) : SubCodeException(subCode)
class OrderUnavailableException(subCode: Int? = null) : SubCodeException(subCode)
class PasswordRequiredException(subCode: Int? = null) : SubCodeException(subCode)
class ProfileLoadException(subCode: Int? = null) : SubCodeException(subCode)
class RejectedStatusException(subCode: Int? = null) : SubCodeException(subCode)
class ResendLimitException(subCode: Int? = null) : SubCodeException(subCode)
class ResendRestrictedException(subCode: Int? = null) : SubCodeException(subCode)
class RestrictionMessageException(subCode: Int? = null) : SubCodeException(subCode)
class RetryForbiddenException(subCode: Int? = null) : SubCodeException(subCode)
class RetryUnavailableException(subCode: Int? = null) : SubCodeException(subCode)
class SavedStateException(subCode: Int? = null) : SubCodeException(subCode)
class ServerNotRespondingException(subCode: Int? = null) : SubCodeException(subCode)
class SmsLimitException(subCode: Int? = null) : SubCodeException(subCode)
class TicketIsBeingProcessedException(subCode: Int? = null) : SubCodeException(subCode)
class TimeRangeException(subCode: Int? = null) : SubCodeException(subCode)
class UncompletedRegistrationException(subCode: Int? = null) : SubCodeException(subCode)
class UnfinishedRegistrationException(subCode: Int? = null) : SubCodeException(subCode)
class UnknownLoginException(subCode: Int? = null) : SubCodeException(subCode)
class WarningException(subCode: Int? = null) : SubCodeException(subCode)
class WrongLoginException(subCode: Int? = null) : SubCodeException(subCode)
class WrongPasswordException(subCode: Int? = null) : SubCodeException(subCode)

fun Throwable.isCoroutineCancellation(): Boolean =
    this is CancellationException || this is app.errors.CancellationError

/** The error's class name, as analytics reports it. */
fun Throwable.getErrorType(): String = javaClass.simpleName
