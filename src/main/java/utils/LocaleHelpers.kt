package utils

import android.content.Context
import androidx.annotation.StringRes
import locale.getStringSafe as getStringSafeOf

fun Context.getStringSafe(@StringRes res: Int): String = getStringSafeOf(res)

fun getStringSafe(context: Context, @StringRes res: Int): String = getStringSafeOf(context, res)
