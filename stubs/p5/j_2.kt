// Adapter: `p5.j_2` is media3's `androidx.media3.common.util.Consumer`, here of the subtitle's timed cues.
package p5

typealias j_2 = androidx.media3.common.util.Consumer<androidx.media3.extractor.text.CuesWithTiming>
