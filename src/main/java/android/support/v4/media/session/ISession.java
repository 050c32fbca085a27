/*
 * Interface for the commands and queries a media session offers through Binder. It covers
 * transport control (play, pause, seek, skip, rewind, rating) and queue editing. It also covers
 * volume changes, repeat, shuffle, speed and captioning settings, plus getters for metadata,
 * playback state, extras, flags and volume attributes. Because it extends IInterface, an
 * implementation must also supply asBinder, as ApiService2 does with its remote field. Callbacks
 * are attached and detached through registerCallback and unregisterCallback, both typed on
 * ControllerCallback.
 */
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.view.KeyEvent;

public interface ISession extends IInterface {
	void addQueueItem(MediaDescriptionCompat description);

	/**
	 * Takes an explicit insertion index, unlike addQueueItem, which takes only the description.
	 */
	void addQueueItemAt(MediaDescriptionCompat description, int index);

	void adjustVolume(int direction, int flags);

	void clearQueue();

	void destroy();

	void fastForward();

	String getCallingPackage();

	Bundle getExtras();

	long getFlags();

	PendingIntent getLaunchPendingIntent();

	MediaMetadataCompat getMetadata();

	Bundle getOptions();

	PlaybackStateCompat getPlaybackState();

	CharSequence getQueueTitle();

	int getRatingType();

	int getShuffleMode();

	String getTag();

	ParcelableVolumeInfo getVolumeAttributes();

	boolean isTransportControlEnabled();

	void next();

	boolean onMediaButtonEvent(KeyEvent event);

	void pause();

	void play();

	void playFromMediaId(String mediaId, Bundle extras);

	void playFromSearch(String query, Bundle extras);

	void playFromUri(Uri uri, Bundle extras);

	void prepare();

	void prepareFromMediaId(String mediaId, Bundle extras);

	void prepareFromSearch(String query, Bundle extras);

	void prepareFromUri(Uri uri, Bundle extras);

	void previous();

	void rate(RatingCompat rating, Bundle extras);

	void registerCallback(ControllerCallback cb);

	void removeQueueItem(MediaDescriptionCompat description);

	void rewind();

	void seekTo(long pos);

	/**
	 * Unlike sendCustomAction, which takes only an action name and a Bundle, this call also
	 * carries a MediaSessionCompat$ResultReceiverWrapper alongside the command and its arguments.
	 */
	void sendCommand(String command, Bundle args, MediaSessionCompat$ResultReceiverWrapper cb);

	void sendCustomAction(String action, Bundle args);

	void setCaptioningEnabled(boolean enabled);

	void setPlaybackMode(int mode);

	void setPlaybackSpeed(float speed);

	void setRating(RatingCompat rating);

	void setRepeatMode(int repeatMode);

	void setShuffleMode(int shuffleMode);

	void setVolumeTo(int value, int flags);

	void skipToQueueItem(long id);

	void stop();

	void stopPlayback();

	void unregisterCallback(ControllerCallback cb);
}
