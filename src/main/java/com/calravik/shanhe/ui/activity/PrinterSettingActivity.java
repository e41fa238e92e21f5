/*
 * Lets the user switch Bluetooth on or off, find nearby devices, connect to one as the receipt
 * printer and save how many receipt copies to print. initView fills the count field and sets the
 * switch and row listeners, and initBluetooth then matches the switch and panels to the adapter's
 * current state. Turning Bluetooth on runs startBluetooth, which checks location permission, then
 * getBluetooth, which asks to enable the adapter or starts discovery. mBluetoothReceiver adds each
 * device it finds to blueToothModels, the list behind mListAdapter. Tapping a row, or the
 * automatic reconnect, starts a BluetoothHelper task whose callbacks update that row's status.
 * onDestroy stops discovery, unregisters the receiver and cancels every task it started.
 */
package com.calravik.shanhe.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.BluetoothBean;
import com.calravik.shanhe.bean.BluetoothListAdapter;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.util.bluetooth.BluetoothHelper;
import com.calravik.shanhe.views.SlideSwitchButton;

import java.util.ArrayList;
import java.util.List;

public class PrinterSettingActivity extends BaseActivity {
    ListView mLvPrinter;
    EditText mEtPrintCount;
    Button mBtnRefresh;
    Button mBtnSave;
    SlideSwitchButton mSlidePrinter;
    LinearLayout mLlBluetooth;
    TextView mTvBluetooth;
    LinearLayout mLlBottomBtn;

    /**
     * Request code sent with the location permission request; onRequestPermissionsResult acts only
     * on results carrying this code.
     */
    private int REQUEST_PERMISSION_BT = 101;
    /**
     * Set once the receiver is registered, so registerReceiver skips a second registration and
     * onDestroy only unregisters a receiver that was actually registered.
     */
    private boolean isRegisterReceiver = false;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Rows behind mListAdapter. Rows are only ever appended, by ACTION_FOUND, and never two with
     * the same address. Connection callbacks change a row's status text and then call
     * notifyDataSetChanged.
     */
    private List<BluetoothBean> blueToothModels = new ArrayList<>();
    /**
     * Holds the most recently started connection task. Every started task is also kept in
     * mAsyncTasks, so onDestroy cancels all of them.
     */
    private AsyncTask mAsyncTask;
    private List<AsyncTask> mAsyncTasks = new ArrayList<>();
    private BluetoothListAdapter mListAdapter;


    @Override
    public void init() {
        initView();
        initBluetooth();
    }

    @Override
    public void initData() {
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_printer_setting;
    }

    private void initView() {
        // Concatenating with "" turns the stored int count into text for the EditText.
        mEtPrintCount.setText("" + Global.getSpGlobalUtil().getPrinterCount());

        mSlidePrinter.setSlideListener(new SlideSwitchButton.SlideListener() {
            @Override
            public void openState(boolean isOpen, View view) {
                // Opening runs the permission, enable and scan path and shows the device list and
                // buttons. Closing hides them and turns the adapter off.
                if (isOpen){//打开蓝牙设备
                    startBluetooth();
                    mTvBluetooth.setText("关闭蓝牙");
                    mLlBluetooth.setVisibility(View.VISIBLE);
                    mLlBottomBtn.setVisibility(View.VISIBLE);
                } else {//关闭蓝牙设备
                    Log.e("onCheckedChanged","关闭蓝牙设备");
                    mTvBluetooth.setText("开启蓝牙");
                    mLlBluetooth.setVisibility(View.GONE);
                    mLlBottomBtn.setVisibility(View.GONE);
                    // bluetoothAdapter is null on a device without Bluetooth; see initBluetooth.
                    if (bluetoothAdapter != null) {
                        bluetoothAdapter.disable();
                    }
                }
            }
        });


        mListAdapter = new BluetoothListAdapter(this, blueToothModels);
        mLvPrinter.setAdapter(mListAdapter);

        mLvPrinter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Discovery is stopped before connecting, so scanning does not run during the
                // connection attempt.
                if (bluetoothAdapter != null)
                    bluetoothAdapter.cancelDiscovery();
                String address = blueToothModels.get(position).getAddress();//连接的蓝牙设备mac地址

                // The row shows its in-progress status at once, before the task reports back.
                blueToothModels.get(position).setStatus("连接中");
                mListAdapter.notifyDataSetChanged();
                // The callbacks look the row up by position when they run. This stays the same
                // device because rows are only appended, never removed or reordered.
                mAsyncTask = BluetoothHelper.instance().connectBluetooth(bluetoothAdapter, address, new BluetoothHelper.ConnectSucceedCallBack() {
                    @Override
                    public void succeedCallBack(String address) {
                        // Only a successful tapped connection stores the address and name.
                        // autoConnectBlue reads that address back later.
                        Global.getSpGlobalUtil().setBluetoothAddress(address);
                        Global.getSpGlobalUtil().setBluetoothName(blueToothModels.get(position).getName());
                        blueToothModels.get(position).setStatus("连接成功");
                        mListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failureCallBack(String address) {
                        blueToothModels.get(position).setStatus("连接失败");
                        mListAdapter.notifyDataSetChanged();
                    }
                });
                // Kept in the list so onDestroy can cancel it even after a later tap replaces
                // mAsyncTask.
                mAsyncTasks.add(mAsyncTask);
            }
        });
    }

    //初始化蓝牙
    private void initBluetooth() {
        // getDefaultAdapter returns null when the hardware has no Bluetooth. The switch then keeps
        // its default state.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            ToastUtil.showToast("不支持蓝牙");
        } else {
            //设置蓝牙控件状态
            mSlidePrinter.changeOpenState(bluetoothAdapter.isEnabled());
            // Shows the same panels and label as the switch's open branch, so the screen matches
            // the adapter's state when the activity opens.
            if(bluetoothAdapter.isEnabled()){
                startBluetooth();
                mTvBluetooth.setText("关闭蓝牙");
                mLlBluetooth.setVisibility(View.VISIBLE);
                mLlBottomBtn.setVisibility(View.VISIBLE);
            } else {
                mTvBluetooth.setText("开启蓝牙");
                mLlBluetooth.setVisibility(View.GONE);
                mLlBottomBtn.setVisibility(View.GONE);
            }
        }


    }

    /**
     * 自动连接蓝牙
     */
    private void autoConnectBlue() {
        Log.e("bluetooth_status", "开始自动连接");
        // Address saved by an earlier successful tap. If it is null or empty, no reconnect is
        // tried.
        String address = Global.getSpGlobalUtil().getBluetoothAddress();
        if (!TextUtils.isEmpty(address)) {
            // This runs once for each newly discovered device, so finding three new devices starts
            // three connection attempts to the saved address.
            mAsyncTask = BluetoothHelper.instance().connectBluetooth(bluetoothAdapter, address, new BluetoothHelper.ConnectSucceedCallBack() {
                @Override
                public void succeedCallBack(String address) {
                    Log.e("bluetooth_status", "自动连接成功");
                    // Only the first row whose address matches is marked. If the saved device has
                    // not been listed yet, the list is left unchanged.
                    for (BluetoothBean bluetoothBean : blueToothModels) {
                        if (bluetoothBean.getAddress().equals(address)) {
                            bluetoothBean.setStatus("连接成功");
                            mListAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

                @Override
                public void failureCallBack(String address) {
                    Log.e("bluetooth_status", "自动连接失败");
                    for (BluetoothBean bluetoothBean : blueToothModels) {
                        if (bluetoothBean.getAddress().equals(address)) {
                            bluetoothBean.setStatus("连接失败");
                            mListAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            });
            mAsyncTasks.add(mAsyncTask);
        }
    }

    //点击事件
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh://搜索蓝牙
                scanLeDevice();
                break;
            case R.id.btn_save://保存打印配置
                // Text that is not a number, or is empty, or is too large for an int (such as
                // "99999999999") throws and becomes 0. With 0 or a negative value, nothing is
                // saved; "3" is saved.
                int count;
                try {
                    count = Integer.parseInt(mEtPrintCount.getText().toString());
                } catch (NumberFormatException e) {
                    count = 0;
                }
                if (count > 0) {
                    Global.getSpGlobalUtil().setPrinterCount(count);
                    ToastUtil.showToast("设置成功");
                } else {
                    ToastUtil.showToast("请正确设置小票份数");
                }

                break;
        }
    }

    //开启蓝牙设备
    private void startBluetooth() {
        Log.i("onCheckedChanged","初始化开启蓝牙设备");
        // If either location permission is missing, both are requested, and the scan resumes only
        // from onRequestPermissionsResult. If both are already granted, the scan continues at
        // once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_BT);
        } else {
            getBluetooth();
        }
        // Registered whatever the permission outcome, so scan results that arrive after a later
        // grant are still received.
        registerReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean permission = false;
        if (requestCode == REQUEST_PERMISSION_BT) {
            // Permission holds only if the result array is non-empty and every entry is granted.
            // An empty array, as from a cancelled request, counts as denied.
            permission = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permission = false;
                }
            }
        }
        if (permission) {
            getBluetooth();
        } else if (requestCode == REQUEST_PERMISSION_BT) {
            ToastUtil.showToast("请开启蓝牙权限，否则将影响使用");
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void getBluetooth() {
        if (bluetoothAdapter == null) {
            ToastUtil.showToast("不支持蓝牙");
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            // Request code 100 brings the user's answer back to onActivityResult, which starts the
            // scan if Bluetooth was turned on.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 100);
        } else {
            scanLeDevice();
        }
    }

    /**
     * Results arrive later as ACTION_FOUND broadcasts. The refresh button calls this directly,
     * without rechecking permission or whether the adapter is on.
     */
    private void scanLeDevice() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.startDiscovery();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 matches the enable request sent from getBluetooth.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                ToastUtil.showToast("蓝牙已打开");
                scanLeDevice();
            } else if (resultCode == RESULT_CANCELED) {
                ToastUtil.showToast("蓝牙未打开");
            }
        }
    }

    private void registerReceiver() {
        // Safe to call repeatedly: after the first registration it returns at once.
        if (isRegisterReceiver) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);// 用BroadcastReceiver来取得搜索结果
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);//配对结果状态广播
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//蓝牙的打开与关闭状态广播
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);//扫描结束状态广播
        // The framework's two-argument registerReceiver. The no-argument method of the same name
        // is this wrapper.
        registerReceiver(mBluetoothReceiver, filter);
        isRegisterReceiver = true;
    }

    private BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("BroadcastReceiver", "------->" + action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {//发现设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Devices that report no name are never listed.
                if (device != null && device.getName() != null) {
                    String name = device.getName();
                    String address = device.getAddress();
                    // The BluetoothClass device class is stored in the row as its type.
                    int type = device.getBluetoothClass().getDeviceClass();
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)) {
                        boolean b = true;
                        // A device already in the list, matched by address, is not added again and
                        // does not trigger a reconnect.
                        for (BluetoothBean x : blueToothModels) { //判断设备是否已在列表中
                            if (x.getAddress().equals(address)) {
                                b = false;
                                break;
                            }
                        }
                        if (b) {
                            BluetoothBean bluetoothBean = new BluetoothBean();
                            bluetoothBean.setAddress(address);
                            bluetoothBean.setName(name);
                            bluetoothBean.setType(type);
                            bluetoothBean.setStatus("连接");
                            blueToothModels.add(bluetoothBean);
                            mListAdapter.notifyDataSetChanged();
                            // A reconnect to the saved address is attempted after each new row is
                            // added.
                            autoConnectBlue();
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {//搜索完毕
                // The toast appears only when a scan ends and the list is still empty.
                if (mListAdapter.getCount() == 0) {
                    Toast.makeText(context, "未搜索到蓝牙设备", Toast.LENGTH_SHORT).show();
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {//设备配对状态改变
                // Bond and adapter-state changes are only logged.
                Log.e("BroadcastReceiver", "111111111111");
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {//设备状态改变
                Log.e("BroadcastReceiver", "2222222222222222222");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields and attaches the button click handlers through
        // PrinterSettingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bluetoothAdapter != null) {
            // Discovery is stopped and the receiver removed so nothing keeps calling back into the
            // destroyed activity.
            bluetoothAdapter.cancelDiscovery();
        }
        if (mBluetoothReceiver != null && isRegisterReceiver) {
            unregisterReceiver(mBluetoothReceiver);
            isRegisterReceiver = false;
        }
        if (mAsyncTask != null) {
            // mAsyncTask is also in mAsyncTasks. Cancelling an already cancelled or finished task
            // has no effect.
            mAsyncTask.cancel(true);
        }
        for (AsyncTask task : mAsyncTasks) {
            if (task != null) {
                task.cancel(true);
            }
        }
    }
}
