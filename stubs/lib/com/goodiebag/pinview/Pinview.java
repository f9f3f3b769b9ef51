// Stand-in for the Pinview library (not served by any registry): a row of single-character boxes
// (count from app:pinLength, default 4); typing moves to the next box and a listener hears when all
// boxes are filled.
package com.goodiebag.pinview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvatra.vision.R;

public class Pinview extends LinearLayout {

    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    private EditText[] boxes;
    private PinViewEventListener listener;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Pinview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Pinview, defStyleAttr, 0);
        // Only app:pinLength is read in this stub, and the boxes get fixed sizing and a
        // number-only input type; the Pinview library also reads attributes such as pinWidth,
        // pinHeight, hint, password and inputType.
        int length = a.getInt(R.styleable.Pinview_pinLength, 4);
        a.recycle();
        boxes = new EditText[length];
        for (int i = 0; i < length; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setEms(2);
            box.setGravity(Gravity.CENTER);
            box.setSingleLine();
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied box does nothing in this stub, so deleting never moves focus back
                    // to the previous box as the library does.
                    if (s.length() == 0) {
                        return;
                    }
                    if (index + 1 < boxes.length) {
                        boxes[index + 1].requestFocus();
                    }
                    if (listener != null && getValue().length() == boxes.length) {
                        listener.onDataEntered(Pinview.this, true);
                    }
                }
            });
            boxes[i] = box;
            addView(box);
        }
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    /** The characters of all boxes, in order. */
    public String getValue() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) {
            sb.append(box.getText());
        }
        return sb.toString();
    }

    /** The number of boxes. */
    public int getPinLength() {
        return boxes.length;
    }
}
