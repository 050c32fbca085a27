/*
 * Binder proxy for the IDynamiteLoader interface. Each method takes a Parcel from p() and writes
 * its arguments in a fixed order. It passes the Parcel to n with an int method code, reads one int
 * or strong binder from the returned Parcel, and recycles that Parcel. Wrappers are written with
 * xb.a_2.c, and returned binders are turned into sb.a_2 by sb.b_2.n1. The descriptor and the codes
 * must match the remote interface exactly, or the call reaches another method or the reply is
 * misread.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.w_2;

public final class DynamiteLoaderProxy extends w_2 {

    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 2);
    }

    /**
     * Code 6, with no arguments of its own; returns the reply's first int.
     */
    public final int getVersion() throws RemoteException {
        Parcel data = p();
        Parcel reply = n(data, 6);
        int readInt = reply.readInt();
        // The int is read before recycle, because the reply must not be used after it is recycled.
        reply.recycle();
        return readInt;
    }

    /**
     * Code 3: wrapper, name, then flag written as int 1 or 0; returns an int read from the reply.
     */
    public final int initialize(sb.b_2 wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = p();
        xb.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        Parcel reply = n(data, 3);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * Same argument layout as initialize but code 5, so the remote side runs a different method
     * for identical arguments.
     */
    public final int initializeWithFlag(sb.b_2 wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = p();
        xb.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        Parcel reply = n(data, 5);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    /**
     * Code 2: wrapper, name, int; the returned strong binder becomes an sb.a_2.
     */
    public final sb.a_2 loadModule(sb.b_2 wrapper, String name, int i) throws RemoteException {
        Parcel data = p();
        xb.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        Parcel reply = n(data, 2);
        sb.a_2 module = sb.b_2.n1(reply.readStrongBinder());
        reply.recycle();
        return module;
    }

    /**
     * Code 8: same layout as loadModule, with a second wrapper written after the int.
     */
    public final sb.a_2 loadModuleWithContext(sb.b_2 wrapper, String name, int i, sb.b_2 contextWrapper) throws RemoteException {
        Parcel data = p();
        xb.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        xb.a_2.c(data, contextWrapper);
        Parcel reply = n(data, 8);
        sb.a_2 module = sb.b_2.n1(reply.readStrongBinder());
        reply.recycle();
        return module;
    }

    /**
     * Code 4, same argument layout as loadModule.
     */
    public final sb.a_2 createModule(sb.b_2 wrapper, String name, int i) throws RemoteException {
        Parcel data = p();
        xb.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        Parcel reply = n(data, 4);
        sb.a_2 module = sb.b_2.n1(reply.readStrongBinder());
        reply.recycle();
        return module;
    }

    /**
     * Code 7: wrapper, name, flag as int 1 or 0, then a long, in that order.
     */
    public final sb.a_2 loadDynamiteModule(sb.b_2 wrapper, String name, boolean flag, long longValue) throws RemoteException {
        Parcel data = p();
        xb.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        data.writeLong(longValue);
        Parcel reply = n(data, 7);
        sb.a_2 module = sb.b_2.n1(reply.readStrongBinder());
        reply.recycle();
        return module;
    }
}
