/*
 * Carries a WhoMeInfo together with an optional login, password, bundle and push link.
 */
package courier.selectservicetype

import android.os.Bundle
import app.whome.WhoMeInfo

data class SelectServiceTypeExtras(
    val whoMeInfo: WhoMeInfo,
    val login: String?,
    val password: String?,
    val bundle: Bundle?,
    val pushLinkUrl: String?,
)
