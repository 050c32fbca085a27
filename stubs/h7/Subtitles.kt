// Adapter: `h7` is the shrinker's short package of media3's subtitle text (androidx.media3.extractor.text):
// `d_2` is Subtitle, `j_2` SubtitleParser.OutputOptions and `a_2` CuesWithTiming; their members under the
// short names hand on to the library's own.
package h7

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser

typealias d_2 = Subtitle
typealias j_2 = SubtitleParser.OutputOptions

/** `CuesWithTiming(cues, startTimeUs, durationUs)`, the shrunk call putting the cues last. */
fun a_2(startTimeUs: Long, durationUs: Long, cues: List<Cue>): CuesWithTiming = CuesWithTiming(cues, startTimeUs, durationUs)

/** Subtitle.getNextEventTimeIndex */
fun Subtitle.a(timeUs: Long): Int = getNextEventTimeIndex(timeUs)

/** Subtitle.getEventTime */
fun Subtitle.d(index: Int): Long = getEventTime(index)

/** Subtitle.getCues */
fun Subtitle.g(timeUs: Long): List<Cue> = getCues(timeUs)

/** Subtitle.getEventTimeCount */
fun Subtitle.h(): Int = eventTimeCount

/** OutputOptions.startTimeUs */
val SubtitleParser.OutputOptions.a: Long get() = startTimeUs

/** OutputOptions.outputAllCues */
val SubtitleParser.OutputOptions.b: Boolean get() = outputAllCues
