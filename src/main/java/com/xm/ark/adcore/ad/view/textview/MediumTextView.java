/*
 * TextView that draws its text in synthetic bold through its Paint instead of a bold typeface.
 */
package com.xm.ark.adcore.ad.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn in a medium (semi-bold) weight.
 */
public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        this(context, null);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set once in the constructor; a later setPaintFlags or setTypeface call can change the
        // look again.
        getPaint().setFakeBoldText(true);
    }
}
