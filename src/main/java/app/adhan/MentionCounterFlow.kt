package app.adhan

/**
 * The day's mention count as the `mention_counter` table's query for a Julian day gives it (a
 * MentionCounter, or none): the first commit's DelayedEmitter, whose FallbackCollector hands on a
 * day with no row as a count of zero, under the name that ScreenEffectLambda's kind 0 calls.
 */
typealias MentionCounterFlow = DelayedEmitter
