/*
 * A zero-argument factory whose fixed index chooses a branch on each invoke. Indices 0 to 20 each
 * have a case, and any other index falls to the default. Branches that construct an object return
 * a new instance per call, while the rest return shared static values, constants, descriptors or
 * null. AppDependencies uses index 0.
 */
package registry;

import app.datastore.serializers.IndexedLambda;
import app.di.ActivityTrackingCallbacks;

import b2.q_2;
import b2.u_2;

import bm.a0_2;
import bm.z_2;

import f1.e0_2;
import f1.z2_2;

import ir.obronix.android.ObronixApplication;

import network.HttpClientConfig;

import r1.w_2;

import kotlin.jvm.functions.Function0;

import app.tasks2.f0_2;
import app.tasks2.n1_2;
import app.tasks2.w0_2;
import app.tasks2.y1_2;

import x0.c0_2;

import y0.b4_2;
import y0.e4_2;
import y0.f2_2;
import y0.j7_2;
import y0.k0_2;
import y0.k7_2;
import y0.q1_2;
import y0.r3_2;
import y0.z0_2;

import yl.s_2;
import yl.v_2;

// Produces the value for the given index; some branches only read a static to initialize its class.
public final class ServiceFactory implements Function0 {
    public final int index;

    public ServiceFactory(int val) {
        this.index = val;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0:
                return new DrawerActions();
            case 1: {
                w_2 observer = new w_2(new IndexedLambda(21));
                // e() is called on the new w_2 before it is returned, so callers get it after that
                // call.
                observer.e();
                return observer;
            }
            case 2: {
                ActivityTrackingCallbacks tracker = ObronixApplication.activityLifecycleTracker;
                z_2 builder = new z_2();
                // The builder is configured by HttpClientConfig.configure before it is wrapped in
                // a0_2.
                HttpClientConfig.configure(builder);
                return new a0_2(builder);
            }
            case 3: {
                e0_2 local = w0_2.a;
                return f0_2.a;
            }
            case 4:
                return new n1_2();
            case 5:
                return new y1_2(0);
            case 6: {
                e0_2 local = c0_2.a;
                // Indices 6 and 13 return null, so callers of this factory must accept a null
                // value.
                return null;
            }
            case 7:
                // Takes twelve arguments: five long constants, each passed through q_2.d, mixed
                // with u_2.d and u_2.b.
                return new k0_2(q_2.d(4284612846L), q_2.d(4281794739L), q_2.d(4278442694L), q_2.d(4278290310L), u_2.d, u_2.d, q_2.d(4289724448L), u_2.d, u_2.b, u_2.b, u_2.b, u_2.d);
            case 8: {
                e0_2 local = y0.s0_2.a;
                return Float.valueOf(1.0f);
            }
            case 9: {
                z2_2 local = q1_2.a;
                return z0_2.a;
            }
            case 10:
                return new r3.f_2(0);
            case 11: {
                z2_2 local = f2_2.a;
                // true is boxed to Boolean, just as case 8 returns 1.0f boxed through
                // Float.valueOf.
                return true;
            }
            case 12:
                return new r3_2(0L, 3);
            case 13: {
                z2_2 local = b4_2.a;
                return null;
            }
            case 14:
                return new e4_2(l0.f_2.b(4), l0.f_2.b(4), l0.f_2.b(0));
            case 15:
                return k7_2.a;
            case 16:
                return new j7_2(null, null, null, null, null, null, null, null, null, null, 16383);
            case 17:
                return yl.c0_2.b;
            case 18:
                v_2 serializer = v_2.a;
                return serializer.getDescriptor();
            case 19:
                return s_2.b;
            case 20:
                return yl.z_2.b;
            default:
                yl.g_2 defaultSerializer = yl.g_2.a;
                // Index 18 and every unmatched index return serializer descriptors through
                // getDescriptor, from v_2.a and yl.g_2.a respectively.
                return defaultSerializer.getDescriptor();
        }
    }
}
