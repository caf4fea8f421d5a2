/*
 * Wraps the Brarotro messaging and geofencing SDK behind a driver's push-session operations.
 * Construction builds MobileMessaging from Firebase options read from app resources, with an
 * SQLite message store, in-app messages and several notifications shown at once. personalize and
 * updatePhone send the driver's normalized phone only when it differs from the phone the SDK
 * already holds. logout tears things down in a fixed order: action receiver, push registration,
 * geofencing, then the SDK identity. SDK results arrive in the private listener classes, which
 * only log failures.
 */
package push.brarotro

import android.annotation.SuppressLint
import android.app.Application
import app.driver2.ScreenView
import app.brarotro.BrarotroUser
import app.logging2.Logger2
import app.phone2.normalizePhone
import com.google.firebase.FirebaseOptions
import org.brarotro.mobile.messaging.Installation
import org.brarotro.mobile.messaging.MobileMessaging
import org.brarotro.mobile.messaging.NotificationSettings
import org.brarotro.mobile.messaging.SuccessPending
import org.brarotro.mobile.messaging.User
import org.brarotro.mobile.messaging.UserIdentity
import org.brarotro.mobile.messaging.geo.MobileGeo
import org.brarotro.mobile.messaging.mobileapi.MobileMessagingError
import org.brarotro.mobile.messaging.mobileapi.Result
import org.brarotro.mobile.messaging.storage.SQLiteMessageStore
import ua.com.evrivel.uklondriver.features.brarotro.BrarotroPushHandlerActivity

class BrarotroMessagingManager(
    app: Application,
    private val pushActions: BrarotroPushActionsWrapper
) : ScreenView {

    /**
     * Must stay declared above mobileMessaging, because property initializers run top to bottom
     * and mobileMessaging reads this lazy while it is built, so the options are loaded during
     * construction.
     */
    private val firebaseOptionsLazy = lazy { FirebaseOptions.fromResource(app.applicationContext) }

    /**
     * Built eagerly with the manager. Several notifications can be shown at once, and tapping one
     * opens BrarotroPushHandlerActivity.
     */
    private val mobileMessaging: MobileMessaging = MobileMessaging.Builder(app)
        .withFirebaseOptions(getFirebaseOptions())
        .withMessageStore(SQLiteMessageStore::class.java)
        .withFullFeaturedInApps()
        .withDisplayNotification(
            NotificationSettings.Builder(app)
                .withMultipleNotifications()
                .withCallbackActivity(BrarotroPushHandlerActivity::class.java)
                .withDefaultIcon(R.drawable.ic_status_bar_notification)
                .build()
        )
        .build()

    private val mobileGeo = MobileGeo.getInstance(app)

    /**
     * Deactivates only when geofencing is active, and its own runCatching logs any SDK exception,
     * so logout still goes on to depersonalize.
     */
    private fun stopGeofencing() {
        runCatching {
            if (mobileGeo.isGeofencingActivated) {
                mobileGeo.deactivateGeofencing()
            }
        }.onFailure {
            Logger2.instance.logWarning("Brarotro error: ", it)
        }
    }

    private fun depersonalize() {
        mobileMessaging.depersonalize(DepersonalizeListener())
    }

    private fun getFirebaseOptions() = firebaseOptionsLazy.value

    /**
     * All steps share one runCatching, so an exception skips the later steps; for example, if
     * saveInstallation throws, geofencing stays on and the user stays personalized. The wrapper
     * registers its receiver only at construction, so after unregister here, action taps no longer
     * reach onOpen or onCancel.
     */
    override fun logout() {
        runCatching {
            pushActions.unregister()

            Installation().apply {
                isPushRegistrationEnabled = false
            }
                .let { mobileMessaging.saveInstallation(it) }
            stopGeofencing()
            depersonalize()
        }.onFailure {
            Logger2.instance.logWarning("Brarotro error: ", it)
        }
    }

    override fun personalize(brarotroUser: BrarotroUser) {
        mobileMessaging.fetchUser(PersonalizeListener(mobileMessaging, brarotroUser))
    }

    @SuppressLint("MissingPermission")
    override fun startGeofencing() {
        runCatching {
            if (!mobileGeo.isGeofencingActivated) {
                mobileGeo.activateGeofencing()
            }
        }.onFailure {
            Logger2.instance.logWarning("Brarotro error: ", it)
        }
    }

    /**
     * Does nothing when the SDK has no cached user; both phones go through normalizePhone before
     * the comparison, and a change is saved as a one-element phone set.
     */
    override fun updatePhone(phone: String) {
        mobileMessaging.user
            ?.let { user ->
                val normalizedPhone = normalizePhone(phone)

                if (UserPhoneExtractor.firstPhone(user) != normalizedPhone) {
                    val identity = UserIdentity().apply {
                        phones = setOf(normalizedPhone)
                    }
                    mobileMessaging.saveUser(User(identity), SaveUserListener())
                }
            }
    }

    /**
     * Accepts a null result and ignores it; failures are logged at info level, not as warnings.
     */
    private class DepersonalizeListener : MobileMessaging.ResultListener<SuccessPending>() {
        override fun onResult(result: Result<SuccessPending, MobileMessagingError>?) {
            if (result != null && !result.isSuccess) {
                Logger2.instance.logInfoWithTag("Brarotro.DepersonalizeListener error: ", result.error.message)
            }
        }
    }

    /**
     * Runs after fetchUser. On success it builds an identity from the normalized phone and
     * driverId, then sends nothing if the fetched user's first phone matches. It calls personalize
     * with the extra true argument if that phone differs, and without it if the data is null.
     */
    private class PersonalizeListener(
        private val mobileMessaging: MobileMessaging,
        private val brarotroUser: BrarotroUser,
    ) : MobileMessaging.ResultListener<User>() {
        override fun onResult(result: Result<User, MobileMessagingError>) {
            if (result.isSuccess) {
                val phone = normalizePhone(brarotroUser.phone)

                val identity = UserIdentity().apply {
                    phones = setOf(phone)
                    externalUserId = brarotroUser.driverId
                }

                // The elvis branch runs only for null data, because the let block yields Unit even
                // when the phones match.
                result.data?.let { user ->
                    if (UserPhoneExtractor.firstPhone(user) != phone) {
                        mobileMessaging.personalize(identity, null, true, SaveUserListener())
                    }
                } ?: mobileMessaging.personalize(identity, null, SaveUserListener())
            } else {
                Logger2.instance.logWarningWithTag(
                    "Brarotro.MobileMessaging.ResultListener error: ",
                    result.error.message
                )
            }
        }
    }

    private class SaveUserListener : MobileMessaging.ResultListener<User>() {
        override fun onResult(result: Result<User, MobileMessagingError>) {
            if (!result.isSuccess) {
                Logger2.instance.logWarningWithTag("Brarotro.SaveUserListener error: ", result.error.message)
            }
        }
    }
}
