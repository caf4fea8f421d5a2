package app.di

import app.platform.ListenerHolder
import app.session.SessionConnection
import app.session.SessionManagerProvider
import app.session2.LogoutCoordinator
import app.ui.callbacks.ListenerHolder as CallbackHolder
import app.ui.callbacks.ConfigAwareComponent
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.session2.LogoutCoordinator -- app.session2.LogoutCoordinator
class LogoutCoordinatorFactory : Function1<j, LogoutCoordinator> {
  /**
   * Builds a new instance per call, requesting five dependencies in the order written. Only
   * connectionManager and backgroundSubscriber pass "driver" as the second argument; the rest pass
   * null. appServiceProvider takes a ListenerHolder and backgroundProvider takes a CallbackHolder.
   */
  override fun invoke(provider: j): LogoutCoordinator {
    return LogoutCoordinator(
      appServiceProvider = provider.c().d(
        d_2(
          r_2.d(ListenerHolderToken().a()),
          ListenerHolder::class.java
        ),
        null
      ),
      connectionManagerProvider = provider.c().d(
        d_2(
          r_2.d(SessionManagerToken().a()),
          SessionManagerProvider::class.java
        ),
        null
      ),
      connectionManager = provider.c().d(
        d_2(
          r_2.d(SessionConnectionToken().a()),
          SessionConnection::class.java
        ),
        "driver"
      ),
      backgroundProvider = provider.c().d(
        d_2(
          r_2.d(CallbackHolderToken().a()),
          CallbackHolder::class.java
        ),
        null
      ),
      backgroundSubscriber = provider.c().d(
        d_2(
          r_2.d(ConfigAwareComponentToken().a()),
          ConfigAwareComponent::class.java
        ),
        "driver"
      )
    )
  }
}
