/*
 * Keeps the process in the foreground by showing an activity whose window is shrunk to a single
 * pixel at the top-left corner. It registers itself with the ScreenManager singleton when created.
 * In onDestroy, a destroy the activity did not finish itself relaunches MainActivity.
 */
package com.calravik.shanhe.keeplive.singlepx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.calravik.shanhe.ui.MainActivity;

public class SinglePixelActivity extends AppCompatActivity {
    private static final String TAG ="进程保活" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate--->启动1像素保活");
        //把窗口缩成左上角1x1像素
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        attributes.height = 1;
        attributes.width = 1;
        // The changed layout params take effect only once they are written back to the window.
        window.setAttributes(attributes);
        ScreenManager instance = ScreenManager.getInstance(this);
        // Hands this activity to ScreenManager so other code can reach and close it later.
        instance.setSingleActivity(this);
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy--->1像素保活被终止");
        // A finish (the screen came back on) restarts nothing; only a destroy that the app did
        // not ask for relaunches MainActivity.
        if (!isFinishing()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            Log.i(TAG, "SinglePixelActivity---->APP被干掉了，我要重启它");
        }
        super.onDestroy();
    }
}
