/*
 * Stand-in for the FormatEditText library's number field, which no registry serves: written from
 * its callers in this app.
 */
package me.dkzwm.widget.fet;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A field for a decimal number. */
public class MaskNumberEditText extends AppCompatEditText {

    public MaskNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
