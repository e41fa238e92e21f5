package com.calravik.shanhe.util.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Description：蓝牙配对请求时自动设置PIN码
 */

public class BluetoothConnectActivityReceiver extends BroadcastReceiver {

	private static final String TAG = "BluetoothConnect";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
			BluetoothDevice device = intent
					.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// Only the printer that the app is connecting to gets the PIN; any other device is
			// left to the system's own pairing dialog.
			if (device == null || !device.getAddress().equals(BluetoothHelper.instance().getConnectingAddress())) {
				return;
			}
			try {
					abortBroadcast();
					//调用setPin方法进行配对
					boolean ret = ClsUtils.setPin(device.getClass(), device, "1234");
					Log.e(TAG, "onReceive: \u81ea\u52a8\u8bbe\u7f6ePIN\u7801\uff1a0000 "+ret );
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
