/*
 * The two kinds of adhan alarm, told apart by their names.
 */
package app.content

/**
 * What rings: the adhan at its time, or the reminder set before it. Sent by name in the
 * "adhanAlarmType" extra.
 */
enum class AdhanAlarmType {
    AdhanAlarm,
    AdhanReminderAlarm
}
