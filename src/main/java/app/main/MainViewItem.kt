package app.main

/** An item that the main screen's notice, secondary and route rows show. */
interface MainViewItem
