package com.calravik.shanhe.util.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Reflection access to hidden BluetoothDevice methods used for pairing.
 */
public class ClsUtils {

    /**
     * Answers a pairing request with the given PIN.
     */
    public static boolean setPin(Class<? extends BluetoothDevice> btClass, BluetoothDevice device, String pin) throws Exception {
        Method setPin = btClass.getMethod("setPin", byte[].class);
        return (Boolean) setPin.invoke(device, new Object[]{pin.getBytes()});
    }
}
