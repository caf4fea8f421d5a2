package ui.dimens

/** The app's spacing and text sizes, under the name the about screens use. */
typealias Dimens = app.theme4.AppDimens
