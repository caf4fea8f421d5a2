/*
 * Creates a NotificationPermissionChecker from a j, passing the Context that provider.c().d
 * returns for ContextToken and Context::class.java.
 */
package app.di

import android.content.Context
import eh.j
import gh.d_2
import gh.r_2
import notifications.timer.NotificationPermissionChecker

public class ContextDependencyFactory : (j) -> NotificationPermissionChecker {
  public override fun invoke(provider: j): NotificationPermissionChecker =
      NotificationPermissionChecker(provider.c().d<Context>(d_2(r_2.d(ContextToken().a()),
      Context::class.java), null))
}
