package designsystem

import app.theme4.AppColors

/** The system bar colours of the compose theme, taken from the app's palette. */
object BaseColors {
    val greyLight = AppColors.grey700
    val amber = AppColors.amber
    val blueMid = AppColors.blue
}
