/*
 * Binder proxy for IDynamiteLoaderV2. Its two calls write the same arguments in the same order:
 * wrapper, name, int, context wrapper. They differ only in the code passed to n: 2 for
 * loadModuleV2 and 3 for createModuleV2. Each turns the reply's strong binder into sb.a_2 with
 * sb.b_2.n1 and recycles the reply before returning.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.w_2;

public final class DynamiteLoaderV2Proxy extends w_2 {

    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 2);
    }

    public final sb.a_2 loadModuleV2(sb.b_2 wrapper, String name, int i, sb.b_2 contextWrapper) throws RemoteException {
        Parcel data = p();
        xb.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        xb.a_2.c(data, contextWrapper);
        Parcel reply = n(data, 2);
        sb.a_2 module = sb.b_2.n1(reply.readStrongBinder());
        reply.recycle();
        return module;
    }

    public final sb.a_2 createModuleV2(sb.b_2 wrapper, String name, int i, sb.b_2 contextWrapper) throws RemoteException {
        Parcel data = p();
        xb.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(i);
        xb.a_2.c(data, contextWrapper);
        // Code 3 is what sets this call apart from loadModuleV2.
        Parcel reply = n(data, 3);
        sb.a_2 module = sb.b_2.n1(reply.readStrongBinder());
        reply.recycle();
        return module;
    }
}
