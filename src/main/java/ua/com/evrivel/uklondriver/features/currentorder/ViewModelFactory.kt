/*
 * Function object that returns a new AddConditionAdapter on every invocation, without caching.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import app.route.AddConditionAdapter

internal object ViewModelFactory : () -> AddConditionAdapter {
    override fun invoke(): AddConditionAdapter {
        return AddConditionAdapter()
    }
}
