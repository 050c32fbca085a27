/*
 * Immutable snapshot of a media player: playing index, playing and buffering flags, duration,
 * position and media count. New snapshots come from the full constructor, from the masked
 * constructor that defaults most fields, or from copy, which takes each field from an old snapshot
 * or from an argument according to mask bits. equals, hashCode and toString cover all six fields,
 * so snapshots with equal values compare and hash equal. isLoading simply reports isBuffering.
 */
package playback;

public final class PlayerState {
    public final int playingIndex;
    public final boolean isPlaying;
    public final boolean isBuffering;
    public final long duration;
    public final long currentPosition;
    public final int mediaCount;

    /** Whether the player is loading its media (buffering): the control sheet's spinner shows it. */
    public boolean isLoading() {
        return isBuffering;
    }

    /**
     * Mask bits act as defaults: bit 1 zeroes playingIndex, bit 2 leaves isPlaying false, and bit
     * 0x10 zeroes currentPosition. isBuffering, duration and mediaCount are always false or 0.
     * Example: mask 0x13 gives index 0, playing false and position 0.
     */
    public PlayerState(int playingIndex, int mask, long currentPosition) {
        // isPlaying takes no argument: it is true whenever bit 2 is clear. For example, mask 0
        // with index 3 and position 500 gives index 3, playing true and position 500.
        this((mask & 1) != 0 ? 0 : playingIndex, (mask & 2) == 0, false, 0L, (mask & 0x10) != 0 ? 0L : currentPosition, 0);
    }

    // Copies the state, taking each value from the source where its bit in mask is set.
    public static PlayerState copy(PlayerState state, int playingIndex, boolean isPlaying, boolean isBuffering, long duration, long currentPosition, int mediaCount, int mask) {
        // Bits 1, 2, 4, 8, 0x10 and 0x20 cover the six fields in declaration order. For example,
        // mask 0x3E with playingIndex 4 yields index 4 and takes every other field from state,
        // while mask 0 takes every argument.
        int newPlayingIndex = (mask & 1) != 0 ? state.playingIndex : playingIndex;
        boolean newIsPlaying = (mask & 2) != 0 ? state.isPlaying : isPlaying;
        boolean newIsBuffering = (mask & 4) != 0 ? state.isBuffering : isBuffering;
        long newDuration = (mask & 8) != 0 ? state.duration : duration;
        long newCurrentPosition = (mask & 0x10) != 0 ? state.currentPosition : currentPosition;
        int newMediaCount = (mask & 0x20) != 0 ? state.mediaCount : mediaCount;
        return new PlayerState(newPlayingIndex, newIsPlaying, newIsBuffering, newDuration, newCurrentPosition, newMediaCount);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerState)) {
            return false;
        }
        PlayerState playerState = (PlayerState) other;
        // Fields are compared one at a time in declaration order, and the first difference returns
        // false.
        if (this.playingIndex != playerState.playingIndex) {
            return false;
        }
        if (this.isPlaying != playerState.isPlaying) {
            return false;
        }
        if (this.isBuffering != playerState.isBuffering) {
            return false;
        }
        if (this.duration != playerState.duration) {
            return false;
        }
        if (this.currentPosition != playerState.currentPosition) {
            return false;
        }
        return this.mediaCount == playerState.mediaCount;
    }

    public PlayerState(int playingIndex, boolean isPlaying, boolean isBuffering, long duration, long currentPosition, int mediaCount) {
        this.playingIndex = playingIndex;
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.duration = duration;
        this.currentPosition = currentPosition;
        this.mediaCount = mediaCount;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with factor 31 in declaration order. 1231 and 1237 are the values
        // Java's Boolean.hashCode gives for true and false, so equal snapshots hash alike.
        int result = ((this.playingIndex * 31 + (this.isPlaying ? 1231 : 1237)) * 31 + (this.isBuffering ? 1231 : 1237)) * 31;
        // Each long is folded as value ^ (value >>> 32), as Long.hashCode does. For example, a
        // duration of 1 contributes 1, and the high and low halves of larger values are combined.
        return ((result + (int) (this.duration ^ this.duration >>> 32)) * 31 + (int) (this.currentPosition ^ this.currentPosition >>> 32)) * 31 + this.mediaCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlayerState(playingIndex=");
        sb.append(this.playingIndex);
        sb.append(", isPlaying=");
        sb.append(this.isPlaying);
        sb.append(", isBuffering=");
        sb.append(this.isBuffering);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", currentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mediaCount=");
        sb.append(this.mediaCount);
        sb.append(")");
        return sb.toString();
    }
}
