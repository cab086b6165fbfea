// Stand-in for the payment service behind the member purchase: answers unpaid unless a test's own call sets paid.
package com.quavafen.billing;

import android.content.Context;

public final class BillingClient {

    public interface Callback {
        void onResult(boolean paid);
    }

    private static boolean paid;

    private BillingClient() {
    }

    /** A test's own call: the payments that follow answer paid (true) or unpaid (false). */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public static void pay(Context context, String source, Callback callback) {
        callback.onResult(paid);
    }
}
