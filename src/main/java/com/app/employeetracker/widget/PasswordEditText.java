/*
 * Sets the input type after the superclass has read the layout attributes, replacing any inputType
 * from the layout, so the typed text is masked as a password.
 */
package com.app.employeetracker.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * A MaterialEditText that masks what is typed.
 */
public class PasswordEditText extends MaterialEditText {

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
