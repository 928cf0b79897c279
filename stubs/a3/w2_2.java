package a3;

import android.content.Context;
import android.os.RemoteException;

import c4.su;

import java.util.ArrayList;

/**
 * Stand-in for the ads SDK's start-up manager. No ad server is called: start-up keeps the
 * listeners handed to it (b) and, once run, tells them that it is done. c marks start-up begun and
 * d start-up done; a guards them, e guards the start-up work.
 */
public final class w2_2 {
    private static w2_2 instance;

    public final Object a = new Object();
    public final ArrayList<y2.b_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public a_2 f;

    public static synchronized w2_2 c() {
        if (instance == null) {
            instance = new w2_2();
        }
        return instance;
    }

    /** Connects to the SDK's service. */
    public final void a(Context context) {
        if (f == null) {
            f = new a_2();
        }
    }

    /** For a caller that comes after start-up is done; this stand-in has no status to give it. */
    public final void b() {
    }

    /** Runs start-up, which here finishes at once. */
    public final void e(Context context) {
        f.listener.a();
    }

    /** The SDK's service: it keeps the start-up listener. */
    public static final class a_2 {
        public v2_2 listener;

        public final void g1(v2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public final void Z0(su adapters) throws RemoteException {
        }
    }
}
