// Stand-in for the push-messaging SDK's entry point (no registry serves the SDK): keeps the user and
// the installation on this device and answers each call at once; there is no server to sync with.
// Java, as the SDK is, so that listeners may take their result as nullable or not.
package org.brarotro.mobile.messaging;

import android.app.Application;
import com.google.firebase.FirebaseOptions;
import java.util.Map;
import org.brarotro.mobile.messaging.mobileapi.MobileMessagingError;
import org.brarotro.mobile.messaging.mobileapi.Result;

public class MobileMessaging {
    private User user;
    private Installation installation = new Installation();

    private MobileMessaging() {}

    public User getUser() { return user; }

    public void fetchUser(ResultListener<User> listener) {
        listener.onResult(new Result<>(user, null));
    }

    public void saveUser(User user, ResultListener<User> listener) {
        this.user = user;
        listener.onResult(new Result<>(user, null));
    }

    public void personalize(UserIdentity identity, Map<String, Object> attributes, ResultListener<User> listener) {
        personalize(identity, attributes, false, listener);
    }

    /** A user already set is replaced only when forceDepersonalize is true. */
    public void personalize(UserIdentity identity, Map<String, Object> attributes, boolean forceDepersonalize,
                            ResultListener<User> listener) {
        if (user != null && !forceDepersonalize) {
            listener.onResult(new Result<>(null, new MobileMessagingError("Already personalized")));
            return;
        }
        saveUser(new User(identity), listener);
    }

    public void depersonalize(ResultListener<SuccessPending> listener) {
        user = null;
        listener.onResult(new Result<>(SuccessPending.Success, null));
    }

    public void saveInstallation(Installation installation) {
        this.installation = installation;
    }

    public abstract static class ResultListener<T> {
        public abstract void onResult(Result<T, MobileMessagingError> result);
    }

    public static class Builder {
        public Builder(Application application) {}

        public Builder withFirebaseOptions(FirebaseOptions options) { return this; }

        public Builder withMessageStore(Class<?> messageStore) { return this; }

        public Builder withFullFeaturedInApps() { return this; }

        public Builder withDisplayNotification(NotificationSettings settings) { return this; }

        public MobileMessaging build() { return new MobileMessaging(); }
    }
}
