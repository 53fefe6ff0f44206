/*
 * A numeric EditText limited to six characters that draws itself as six rounded boxes side by side
 * instead of a normal field. Each box shows the digit at its index. The box at the next free index
 * is drawn in the active colour with a vertical cursor line, the rest in the idle colour, and all
 * boxes turn the disabled colour when the view is disabled. When the text reaches six characters,
 * the registered listener receives the whole code.
 */
package raltalix.app.pakchat.tools.otp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import raltalix.app.pakchat.R;

/**
 * The field for the 6-digit code, drawn as one box a digit; its listener hears once the code is
 * complete.
 */
public final class OTPView extends AppCompatEditText {
    private static final int LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final int itemSize;
    private final int itemSpacing;
    private final int itemRadius;
    private final int cursorWidth;
    private final int colorActive;
    private final int colorIdle;
    private final int colorDisabled;
    private OTPCompletionListener otpCompletionListener;

    public OTPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Resources res = getResources();
        itemSize = res.getDimensionPixelSize(R.dimen.otp_view_item_size);
        itemSpacing = res.getDimensionPixelSize(R.dimen.otp_view_item_spacing);
        itemRadius = res.getDimensionPixelSize(R.dimen.otp_view_item_radius);
        cursorWidth = res.getDimensionPixelSize(R.dimen.otp_view_cursor_width);
        colorActive = ResourcesCompat.getColor(res, R.color.colorBlue, null);
        colorIdle = ResourcesCompat.getColor(res, R.color.white, null);
        colorDisabled = ResourcesCompat.getColor(res, R.color.gray, null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(res.getDimensionPixelSize(R.dimen.otp_view_item_line_width));
        digitPaint.setTextAlign(Paint.Align.CENTER);
        // Each digit is half as tall as a box.
        digitPaint.setTextSize(itemSize * 0.5f);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps input at LENGTH, so onTextChanged never sees more than six
        // characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // The system cursor and background are hidden because onDraw paints both the boxes and its
        // own cursor.
        setCursorVisible(false);
        setBackground(null);
    }

    public void setOtpCompletionListener(OTPCompletionListener listener) {
        otpCompletionListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener fires on every change that leaves exactly six characters, so setting
        // another six-digit code fires again, while shorter text fires nothing.
        if (otpCompletionListener != null && text.length() == LENGTH) {
            otpCompletionListener.onOtpCompleted(text.toString());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The given measure specs are ignored: the width is six boxes plus five gaps and the
        // height is one box. For example, with 48 px boxes and 8 px gaps the width is 6*48 + 5*8 =
        // 328 px.
        setMeasuredDimension(LENGTH * itemSize + (LENGTH - 1) * itemSpacing, itemSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final CharSequence text = getText();
        final int filled = text == null ? 0 : text.length();
        // Each rectangle is inset by half the stroke width so the stroke stays inside the box's
        // square.
        final float half = boxPaint.getStrokeWidth() / 2;
        for (int i = 0; i < LENGTH; i++) {
            final float left = i * (itemSize + itemSpacing);
            box.set(left + half, half, left + itemSize - half, itemSize - half);
            // filled is the index of the next digit to type, so with three digits entered box 3 is
            // active; once all six are in, no box is active.
            final int color = !isEnabled() ? colorDisabled : i == filled ? colorActive : colorIdle;
            boxPaint.setColor(color);
            digitPaint.setColor(color);
            canvas.drawRoundRect(box, itemRadius, itemRadius, boxPaint);
            if (i < filled) {
                // This centres the digit vertically: ascent is negative, so the baseline lands
                // below the middle by half the text's height.
                final float baseline = itemSize / 2f - (digitPaint.descent() + digitPaint.ascent()) / 2;
                canvas.drawText(text, i, i + 1, left + itemSize / 2f, baseline, digitPaint);
            } else if (i == filled && isEnabled()) {
                final float x = left + itemSize / 2f;
                // The shared paint is widened for the cursor and then set back to the resource
                // width (half * 2), because the same paint draws the next box.
                boxPaint.setStrokeWidth(cursorWidth);
                canvas.drawLine(x, itemSize * 0.3f, x, itemSize * 0.7f, boxPaint);
                boxPaint.setStrokeWidth(half * 2);
            }
        }
    }
}
