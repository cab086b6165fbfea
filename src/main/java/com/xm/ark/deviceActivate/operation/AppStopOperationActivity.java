/*
 * Shows a full-screen notice in a fresh task and leaves no way back. start clears the existing
 * task, and both the close button and the back key call finishAffinity, which closes every
 * activity of that task.
 */
package com.xm.ark.deviceActivate.operation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.R;

/**
 * 应用已停止运营的提示页，关闭时退出应用
 */
public class AppStopOperationActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppStopOperationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_app_stop_operation);
        findViewById(R.id.btn_close).setOnClickListener(v -> finishAffinity());
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
