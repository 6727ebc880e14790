package com.app.employeetracker.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button in the medium weight of the system sans-serif font.
 */
public class CustomButtonMedium extends AppCompatButton {

    public CustomButtonMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
