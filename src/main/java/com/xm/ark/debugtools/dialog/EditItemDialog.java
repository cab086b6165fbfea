/*
 * Alert dialog with one text input: OK passes the typed text to the registered ValueListener, and
 * Cancel only closes the dialog. The listener is read when OK is pressed, so it can be set after
 * construction; with none set, the text is dropped.
 */
package com.xm.ark.debugtools.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * 输入新值的对话框
 */
public class EditItemDialog extends AlertDialog {

    public interface ValueListener {
        void onValueChanged(String value);
    }

    private ValueListener valueListener;

    public EditItemDialog(Context context, String title) {
        super(context);
        setTitle(title);
        EditText input = new EditText(context);
        setView(input);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (valueListener != null) {
                valueListener.onValueChanged(input.getText().toString());
            }
        });
        // The empty handler still adds a Cancel button; the dialog closes on either button.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> {
        });
    }

    public void setOnValueListener(ValueListener listener) {
        this.valueListener = listener;
    }
}
