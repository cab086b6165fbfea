// Stand-in for the payment service behind the member purchase: every payment answers unpaid.
package com.quavafen.billing;

import android.content.Context;

public final class BillingClient {

    public interface Callback {
        void onResult(boolean paid);
    }

    public static void pay(Context context, String source, Callback callback) {
        callback.onResult(false);
    }
}
