/*
 * Binder stub that receives controller-callback transactions. It registers itself under the
 * IMediaControllerCallback descriptor and checks that descriptor on each incoming user call. It
 * then unmarshals that call's arguments from the Parcel and dispatches on the transaction code.
 * Transaction 3 is the one routed through the interface method onPlaybackStateChanged; the other
 * codes are handled inline in onTransact. asBinder returns the stub itself, so the object can be
 * passed across processes as its own binder.
 */
package android.support.v4.media.session;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class ControllerCallbackStub extends Binder implements ControllerCallback {
	public final WeakReference callbackRef;

	public ControllerCallbackStub() {
		super();
		// attachInterface makes queryLocalInterface with this descriptor return this object, so
		// in-process callers get the stub directly rather than a proxy.
		this.attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
		// Created with no referent, so get() on it returns null and the null checks in this class
		// pass.
		this.callbackRef = new WeakReference(null);
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	@Override
	public final void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
		if (this.callbackRef.get() != null) {
			throw new ClassCastException();
		}
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes 1 through 16777215 span Binder's FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION
		// range, so only user calls must carry the interface token; enforceInterface throws
		// SecurityException when the token does not match.
		if (code >= 1 && code <= 16777215) {
			data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
		}

		switch (code) {
		case 13: {
			if (this.callbackRef.get() != null) {
				throw new ClassCastException();
			}
			break;
		}
		case 11: {
			data.readInt();
			if (this.callbackRef.get() != null) {
				throw new ClassCastException();
			}
			break;
		}
		case 12: {
			data.readInt();
			if (this.callbackRef.get() != null) {
				throw new ClassCastException();
			}
			break;
		}
		case 9: {
			data.readInt();
			if (this.callbackRef.get() != null) {
				throw new ClassCastException();
			}
			break;
		}
		case 7: {
			Bundle bundle = (Bundle) dynamite.ParcelReader.readTypedObject(data, Bundle.CREATOR);
			throw new AssertionError();
		}
		case 8: {
			ParcelableVolumeInfo info = (ParcelableVolumeInfo) dynamite.ParcelReader.readTypedObject(data, ParcelableVolumeInfo.CREATOR);
			throw new AssertionError();
		}
		case 5: {
			data.createTypedArrayList(MediaSessionCompat$QueueItem.CREATOR);
			throw new AssertionError();
		}
		case 6: {
			CharSequence sequence = (CharSequence) dynamite.ParcelReader.readTypedObject(data, TextUtils.CHAR_SEQUENCE_CREATOR);
			throw new AssertionError();
		}
		case 3: {
			// The playback state is unmarshalled with PlaybackStateCompat.CREATOR and passed to
			// the same method a local caller would use, so both paths behave alike.
			PlaybackStateCompat state = (PlaybackStateCompat) dynamite.ParcelReader.readTypedObject(data, PlaybackStateCompat.CREATOR);
			this.onPlaybackStateChanged(state);
			break;
		}
		case 1: {
			data.readString();
			Bundle bundle = (Bundle) dynamite.ParcelReader.readTypedObject(data, Bundle.CREATOR);
			if (this.callbackRef.get() != null) {
				throw new ClassCastException();
			}
			break;
		}
		case 4: {
			MediaMetadataCompat metadata = (MediaMetadataCompat) dynamite.ParcelReader.readTypedObject(data, MediaMetadataCompat.CREATOR);
			throw new AssertionError();
		}
		case 2: {
			throw new AssertionError();
		}
		case 10: {
			// Consumes the int argument and reports the call as handled without doing anything
			// else.
			data.readInt();
			return true;
		}
		default:
			// 1598968902 is Binder's INTERFACE_TRANSACTION; replying with the descriptor lets a
			// remote caller confirm which interface it holds. Any other unknown code falls back to
			// Binder's default handling.
			if (code == 1598968902) {
				reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
			} else {
				return super.onTransact(code, data, reply, flags);
			}
		}

		return true;
	}
}
