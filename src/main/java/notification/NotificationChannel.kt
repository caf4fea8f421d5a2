/*
 * Makes my.NotificationChannel2 usable as NotificationChannel here.
 */
package notification

typealias NotificationChannel = my.NotificationChannel2
