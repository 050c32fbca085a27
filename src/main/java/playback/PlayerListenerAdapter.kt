/*
 * Adapts one player listener interface to four kinds of target chosen by the kind tag: 0 uses a
 * ToggleAction, 1 an AdhanAlarmService, 2 an AudioPlaybackService and any other value a
 * PlayerState. Each callback casts target to the type its kind expects, so a mismatched pair
 * throws ClassCastException when that branch runs. Listening time is measured across two
 * callbacks: U stores an elapsedRealtime start when playing begins, and l turns it into a
 * duration_sec analytics event when called with playWhen false and reason 1. PlayerState targets
 * also receive speed, volume, error and play state in their observable values.
 */
package playback

import android.os.SystemClock
import androidx.media3.common.PlaybackException
import app.content.AlarmType
import app.playback.PlayerState
import fk.j_2
import gk.a0_2
import h0.p0_2
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService
import ir.obronix.android.feature.book.reader.player.AudioPlaybackService
import m5.d1_2
import m5.g0_2
import m5.i_2
import m5.j0_2
import m5.j1_2
import m5.l0_2
import m5.l1_2
import m5.o0_2
import m5.p1_2
import m5.q0_2
import m5.r0_2
import m5.s0_2
import m5.t0_2

class PlayerListenerAdapter(
    private val kind: Int,
    private val target: Any,
) : s0_2 {

    override fun l(reason: Int, playWhen: Boolean) {
        when (kind) {
            // Reads and clears playStartTime before tracking, so a repeat call finds 0 and reports
            // nothing; a start of 0 means no play is being timed. Example: a start of 10,000 ms
            // and a current time of 12,999 ms give 2 seconds, while under one second gives 0 and
            // no event, though the start is still cleared.
            0 -> if (!playWhen && reason == 1) {
                target as ToggleAction
                val context = target.currentContent
                val start = target.playStartTime
                if (context != null && start > 0L) {
                    val elapsed = ((SystemClock.elapsedRealtime() - start) / 1000).toInt()
                    target.playStartTime = 0L
                    if (elapsed > 0) {
                        val analytics = target.analytics
                        val name = context.contentName
                        val contentType = context.voiceType
                        val contentType2 = context.reciter
                        val id = context.translate
                        analytics.track(
                            "voice_player",
                            a0_2.d0(
                                j_2("content_name", name),
                                j_2("voice_type", contentType),
                                j_2("reciter", contentType2),
                                j_2("translate", id),
                                j_2("duration_sec", elapsed),
                            ),
                        )
                    }
                }
            }

            1, 2 -> {}

            else -> if (!playWhen && reason == 1) {
                target as PlayerState
                val context = target.currentContent
                val start = target.lastUpdateTime
                if (context != null && start > 0L) {
                    val elapsed = ((SystemClock.elapsedRealtime() - start) / 1000).toInt()
                    target.lastUpdateTime = 0L
                    if (elapsed > 0) {
                        val analytics = target.analytics
                        val name = context.contentName
                        val contentType = context.voiceType
                        val contentType2 = context.reciter
                        val id = context.translate
                        analytics.track(
                            "voice_player",
                            a0_2.d0(
                                j_2("content_name", name),
                                j_2("voice_type", contentType),
                                j_2("reciter", contentType2),
                                j_2("translate", id),
                                j_2("duration_sec", elapsed),
                            ),
                        )
                    }
                }
            }
        }
    }

    override fun A(volume: Int, muted: Boolean) {
        when (kind) {
            0, 2 -> {}
            // Only the boolean reaches the alarm service; the int argument is ignored for this
            // kind.
            1 -> {
                target as AdhanAlarmService
                target.onDeviceMuteChanged(muted)
            }
            else -> {
                target as PlayerState
                target.volume.value = volume.toFloat()
                target.shuffleEnabled.value = muted
            }
        }
    }

    /**
     * Empty for every kind, like each other override here whose body is empty.
     */
    override fun H(cues: List<*>) {
    }

    override fun i(hasPrevious: Boolean) {
        when (kind) {
            0, 1, 2 -> {}
            else -> {
                target as PlayerState
                target.hasNext.value = hasPrevious
            }
        }
    }

    override fun b(count: Int) {
    }

    override fun k(cueGroup: i_2) {
    }

    override fun y(audioAttributes: l0_2) {
    }

    override fun I(muted: Int, deviceMuted: Boolean) {
    }

    override fun j(trackSelectionParameters: r0_2) {
    }

    override fun G(playbackSuppressionReason: Boolean) {
    }

    override fun s(mediaItem: g0_2, reason: Int) {
        when (kind) {
            0, 1 -> {}
            // Reason 1 or 3 resets repeatsPlayed, so the repeat count kept in o starts over; other
            // reasons keep it.
            2 -> if (reason == 1 || reason == 3) {
                target as AudioPlaybackService
                target.repeatsPlayed = 0
            }
            else -> {
                target as PlayerState
                // Only reason 3 updates currentItem; other reasons leave the previous item in
                // place.
                if (reason == 3) {
                    target.currentItem.value = mediaItem
                }
            }
        }
    }

    override fun o(playbackState: Int) {
        when (kind) {
            0 -> {}
            // State 4 stops the alarm only for AlarmType.AdhanAlarm; other alarm types are not
            // stopped here.
            1 -> if (playbackState == 4) {
                target as AdhanAlarmService
                if (target.adhanAlarmType == AlarmType.AdhanAlarm) {
                    target.stopAlarm()
                }
            }
            2 -> if (playbackState == 4) {
                target as AudioPlaybackService
                // With repeatCount 0 the resumption store is cleared. Otherwise, for example with
                // repeatCount 2, the first two state-4 events raise repeatsPlayed to 1 and 2 and
                // call f(0L) on the session's a() result, and the third resets it to 0.
                if (target.repeatCount != 0) {
                    if (target.repeatCount != target.repeatsPlayed) {
                        target.repeatsPlayed++
                        (target.mediaSession.a() as p0_2).f(0L)
                    } else {
                        target.repeatsPlayed = 0
                    }
                } else {
                    target.resumptionStore.clear()
                }
            }

            else -> {
                target as PlayerState
                target.repeatMode.value = playbackState
                // Every state is stored first; only states 3 and 4 then touch the controller.
                if (playbackState == 3) {
                    target.duration.value = target.controller.a()
                    target.currentPosition.value = target.controller.getCurrentPosition()
                } else if (playbackState == 4) {
                    target.controller.f(0L)
                    target.controller.d0(false)
                }
            }
        }
    }

    override fun S(mediaMetadata: q0_2) {
    }

    override fun K(playlistMetadata: j0_2) {
    }

    override fun t(loading: Boolean) {
    }

    override fun F() {
    }

    override fun O(error: PlaybackException) {
    }

    override fun U(isPlaying: Boolean) {
        when (kind) {
            // Kind 0 only marks the start; the matching stop is handled in l, which computes the
            // duration and clears the start.
            0 -> if (isPlaying) {
                target as ToggleAction
                target.playStartTime = SystemClock.elapsedRealtime()
            }
            1 -> {}
            // Kind 2 reacts only to the false transition, calling onPlaybackStopped.
            2 -> if (!isPlaying) {
                target as AudioPlaybackService
                target.onPlaybackStopped()
            }
            else -> {
                target as PlayerState
                // The playing flag and progress updates both follow isPlaying; lastUpdateTime is
                // only set on true, so l can measure the span up to the stop.
                target.playing.value = isPlaying
                if (isPlaying) {
                    target.lastUpdateTime = SystemClock.elapsedRealtime()
                }
                target.setProgressUpdatesEnabled(isPlaying)
            }
        }
    }

    override fun Q(
        reason: Int,
        oldPosition: t0_2,
        newPosition: t0_2,
    ) {
    }

    override fun M(cueTextSizePx: Long) {
    }

    override fun N(
        playbackState: m5.d1_2,
        timelineState: Int,
    ) {
    }

    override fun P(width: Int, height: Int) {
    }

    override fun a(playerErrorCode: Int) {
    }

    override fun B(elapsedRealtimeEpochOffsetMs: Long) {
    }

    override fun T(cueGroup: o5.c_2) {
    }

    override fun u(cueGroup: m5.c_2) {
    }

    override fun d(isReadyToPlay: Boolean) {
    }

    override fun c(session: p1_2) {
    }

    override fun C(playbackParameters: o0_2) {
        when (kind) {
            0, 1, 2 -> {}
            else -> {
                target as PlayerState
                // Stores field a of the playback parameters as the speed; other kinds ignore speed
                // changes.
                target.playbackSpeed.value = playbackParameters.a
            }
        }
    }

    override fun e(state: Int) {
    }

    override fun m(volumeValue: Float) {
        when (kind) {
            0, 1, 2 -> {}
            else -> {
                target as PlayerState
                // Only PlayerState targets track this float volume.
                target.volume.value = volumeValue
            }
        }
    }

    override fun J(audioSessionId: j1_2) {
    }

    override fun n(tracks: Int) {
    }

    override fun D(magnification: Long) {
    }

    override fun R(videoSize: l1_2) {
    }

    override fun L(error: PlaybackException) {
        when (kind) {
            0, 1, 2 -> {}
            else -> {
                target as PlayerState
                // The error is kept in playerError; nothing in this adapter clears it, and other
                // kinds drop errors.
                target.playerError.value = error
            }
        }
    }

    /**
     * Ignored for every kind, unlike L, whose errors reach PlayerState targets.
     */
    override fun v(error: j0_2) {
    }
}
