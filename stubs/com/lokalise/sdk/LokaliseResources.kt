// Stand-in for the Lokalise SDK's Resources (no registry serves the SDK): no translations come
// over the air, so every string is read from the app's bundled resources in the context's locale.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Resources

@Suppress("DEPRECATION")
class LokaliseResources(context: Context) :
    Resources(context.assets, context.resources.displayMetrics, context.resources.configuration)
