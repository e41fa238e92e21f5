package com.calravik.shanhe.util.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.util.Global;

import java.io.IOException;
import java.util.UUID;

/**
 * Connects the receipt printer over RFCOMM (serial port profile) and keeps the socket in
 * BaseApplication.socket, where the printing code takes it from.
 */
public class BluetoothHelper {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final BluetoothHelper INSTANCE = new BluetoothHelper();
    private volatile String connectingAddress;

    public interface ConnectSucceedCallBack {
        void succeedCallBack(String address);

        void failureCallBack(String address);
    }

    public static BluetoothHelper instance() {
        return INSTANCE;
    }

    /**
     * Reconnects the printer saved by the printer settings; null when none is saved or the
     * device has no Bluetooth.
     */
    public AsyncTask autoConnectBluetooth() {
        String address = Global.getSpGlobalUtil().getBluetoothAddress();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (TextUtils.isEmpty(address) || adapter == null) {
            return null;
        }
        return connectBluetooth(adapter, address, null);
    }

    /**
     * Connects in the background; the callback runs on the main thread.
     */
    public AsyncTask connectBluetooth(final BluetoothAdapter adapter, final String address, final ConnectSucceedCallBack callBack) {
        connectingAddress = address;
        return new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                BluetoothSocket socket = null;
                try {
                    BluetoothDevice device = adapter.getRemoteDevice(address);
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket.connect();
                    BluetoothSocket old = BaseApplication.socket;
                    BaseApplication.socket = socket;
                    if (old != null && old != socket) {
                        close(old);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (socket != null) {
                        close(socket);
                    }
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean connected) {
                if (callBack == null) {
                    return;
                }
                if (connected) {
                    callBack.succeedCallBack(address);
                } else {
                    callBack.failureCallBack(address);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The printer that a connect was last started to: the one device whose pairing request
     * BluetoothConnectActivityReceiver answers.
     */
    public String getConnectingAddress() {
        return connectingAddress;
    }

    private static void close(BluetoothSocket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
