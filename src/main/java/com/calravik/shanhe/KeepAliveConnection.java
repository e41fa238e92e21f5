package com.calravik.shanhe;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Java form of the KeepAliveConnection AIDL interface. It declares no methods: GuardService and
 * StepService only bind to each other through it to notice when the other process dies.
 */
public interface KeepAliveConnection extends IInterface {

    abstract class Stub extends Binder implements KeepAliveConnection {
        private static final String DESCRIPTOR = "com.calravik.shanhe.KeepAliveConnection";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
