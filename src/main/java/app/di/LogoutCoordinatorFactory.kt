package app.di

import app.platform.ListenerHolder
import app.session.SessionConnection
import app.session.SessionManager
import app.session2.LogoutCoordinator
import app.ui.callbacks.CallbackHolder
import app.ui.callbacks.ConfigAwareComponent
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.session2.LogoutCoordinator -- app.session2.LogoutCoordinator
class LogoutCoordinatorFactory : Function1<j, LogoutCoordinator> {
  /**
   * Builds a new instance per call, requesting five dependencies in the order written. Only
   * sessionConnection and configRepository pass "driver" as the second argument; the rest pass
   * null. mainNavigator takes a ListenerHolder and mainNavigator2 takes a CallbackHolder.
   */
  override fun invoke(provider: j): LogoutCoordinator {
    return LogoutCoordinator(
      mainNavigator = provider.c().d(
        d_2(
          r_2.d(ListenerHolderToken().a()),
          ListenerHolder::class.java
        ),
        null
      ),
      sessionManager = provider.c().d(
        d_2(
          r_2.d(SessionManagerToken().a()),
          SessionManager::class.java
        ),
        null
      ),
      sessionConnection = provider.c().d(
        d_2(
          r_2.d(SessionConnectionToken().a()),
          SessionConnection::class.java
        ),
        "driver"
      ),
      mainNavigator2 = provider.c().d(
        d_2(
          r_2.d(CallbackHolderToken().a()),
          CallbackHolder::class.java
        ),
        null
      ),
      configRepository = provider.c().d(
        d_2(
          r_2.d(ConfigAwareComponentToken().a()),
          ConfigAwareComponent::class.java
        ),
        "driver"
      )
    )
  }
}
