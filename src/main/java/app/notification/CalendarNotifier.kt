package app.notification

/** The date notification's builder state, as CalendarNotificationCoroutine names it. */
typealias CalendarNotifier = notifications.DateNotificationHelper
