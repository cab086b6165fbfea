/*
 * Shows the logout hint screen, whose close button finishes it. start adds FLAG_ACTIVITY_NEW_TASK
 * so any context, including a non-Activity one, can launch it.
 */
package com.xm.ark.adcore.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.R;
import com.xm.ark.deviceActivate.operation.ActivateOperationManager;

/**
 * 注销提示页
 */
public class LogoutHintActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutHintActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_logout_hint);
        findViewById(R.id.btn_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the logging-out state in onDestroy instead of in the button handler resets it
        // however the screen ends, whether by the close button, back or the system.
        ActivateOperationManager.getInstance().setLoggingOut(false);
    }
}
