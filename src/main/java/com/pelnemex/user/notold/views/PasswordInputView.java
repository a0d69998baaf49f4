/*
 * Gets each digit through the EditText's own input; the length filter keeps the text at most
 * PASSWORD_LENGTH long. Every text change redraws the view from getText(). onDraw paints the
 * boxes, the dividers and one dot per digit.
 */
package com.pelnemex.user.notold.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A pay-password field: it draws one box per digit with a dot for each digit typed, and calls
 * OnCompleteListener.onComplete() once all PASSWORD_LENGTH digits are in. getText() holds the
 * digits.
 */
public class PasswordInputView extends EditText {

    /**
     * Sets the input filter's cap, the number of boxes and the length that fires onComplete.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private OnCompleteListener onCompleteListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        // Input past six characters is refused, so the text never grows past the six boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        // Opens a number keypad and treats the entry as a password.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        // With no cursor or background, the boxes drawn in onDraw are all that shows.
        setBackground(null);
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Redraws so the dots follow each digit added or removed.
        invalidate();
        // Fires each time the text reaches six, so deleting a digit and typing it again fires once
        // more.
        if (text.length() == PASSWORD_LENGTH && onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the border is inset by half its width to avoid being
        // clipped; at density 2 the stroke is 2 px and the box spans 1 to width - 1.
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, 4 * density, 4 * density, borderPaint);
        // For a width of 600 px each box is 100 px, and the loop below draws dividers at 100, 200,
        // 300, 400 and 500.
        float cell = (float) getWidth() / PASSWORD_LENGTH;
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, getHeight(), borderPaint);
        }
        // The dot radius is an eighth of the box's smaller side: a 100 px box at 80 px height
        // gives 10.
        float radius = Math.min(cell, getHeight()) / 8;
        int length = getText().length();
        for (int i = 0; i < length; i++) {
            // Dot i sits at the centre of box i: for 100 px boxes, dot 2 is at x = 250.
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
