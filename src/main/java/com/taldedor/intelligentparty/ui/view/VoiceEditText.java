/*
 * EditText that shows a microphone icon on one side while it is focused and enabled. A tap
 * released on that icon opens an iFlytek speech-recognition dialog, and the recognised text is
 * appended to the field. The icon side is an int read from the layout attributes, which indexes
 * the compound drawables in left, top, right, bottom order. The focus listener adds and removes
 * the icon, onTouchEvent hit-tests it on release, and the dialog is built on the first tap and
 * reused afterwards.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.JsonParser;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

public class VoiceEditText extends AppCompatEditText {
    /**
     * Built lazily by showRecognizer and kept for later taps.
     */
    private RecognizerDialog dialog;
    /**
     * 0 = left, 1 = top, 2 = right, 3 = bottom, matching setCompoundDrawables order.
     */
    private int  drawablePosition;
    private String language;
    /**
     * Kept so the focus and dialog callbacks can load the icon and build the dialog.
     */
    private Context context;

    /**
     * This constructor skips initAttributes, so drawablePosition keeps its default of 0 and the
     * icon goes on the left.
     */
    public VoiceEditText(Context context) {
        super(context);
        this.context=context;
        initFocusListener();
    }

    public VoiceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initAttributes(context, attrs);
        initFocusListener();
    }

    public VoiceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initAttributes(context, attrs);
        initFocusListener();
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.voiceEditTextAttr);
        // Defaults to 2, the right side, when the attribute is absent.
        drawablePosition = ta.getInt(R.styleable.voiceEditTextAttr_voice_drawable_position, 2);
        ta.recycle();
    }

    private void initFocusListener() {
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any other state clears all four compound drawables, including any set elsewhere.
                if (hasFocus && isEnabled()) {
                    Drawable drawable=context.getResources().getDrawable(R.drawable.icon_voice);
                    // setCompoundDrawables draws nothing unless bounds are set, so the icon is
                    // sized to its minimum width and height.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // A value outside 0–3 shows no icon, though the padding below is still
                    // applied.
                    switch (drawablePosition) {
                        case 0:
                            setCompoundDrawables(drawable, null, null, null);
                            break;
                        case 1:
                            setCompoundDrawables(null, drawable, null, null);
                            break;
                        case 2:
                            setCompoundDrawables(null, null, drawable, null);
                            break;
                        case 3:
                            setCompoundDrawables(null, null, null, drawable);
                            break;
                    }
                    // A raw 6 px, not converted from dp.
                    setCompoundDrawablePadding(6);
                } else {
                    setCompoundDrawables(null, null, null, null);
                }

            }

        });
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the release is hit-tested. Down and move events, and releases outside the icon
        // zone, go to the normal EditText handling.
        if (event.getAction() == MotionEvent.ACTION_UP){
            switch (drawablePosition) {
                case 0://在最左
                    Drawable drawable = getCompoundDrawables()[0];
                    //x,y为实际触摸位置，left，right，top，bottom为触摸图标位置
                    int left = getPaddingLeft();
                    // Left zone: with 10 px left padding and a 48 px icon, releases at x ≤ 98 open
                    // the dialog, because 40 px of slack is added.
                    if (drawable != null && event.getX() <= left + drawable.getBounds().width() + 40) {
                        showRecognizer();
                        return true;
                    }
                    break;
                case 1://顶部
                    Drawable drawableTop = getCompoundDrawables()[1];
                    // Top zone: y up to the top padding plus the icon height, with no slack.
                    if (drawableTop != null && event.getY() <= getPaddingTop()+drawableTop.getBounds().height()) {
                        showRecognizer();
                        return true;
                    }
                    break;
                case 2://最后一位位置 小箭头的位置
                    Drawable drawableRight = getCompoundDrawables()[2];
                    float width = drawableRight!=null?drawableRight.getBounds().width():0;
                    //点击区域为小箭头位置及其左侧60像素
                    if (drawableRight != null && event.getX() >= (getWidth() - getPaddingRight() - drawableRight.getBounds().width())-60) {
                        showRecognizer();
                        return true;
                    }
                    break;
                // The bottom position has no hit test, so a tap there never opens the dialog.
                case 3: //底部
                    break;
            }

        }
        return super.onTouchEvent(event);
    }
    private void showRecognizer() {
        if (dialog == null) {
            dialog = new RecognizerDialog(context, new InitListener() {
                @Override
                public void onInit(int i) {

                }
            });

            // These parameters are set only once, when the dialog is first built.
            dialog.setParameter("asr_sch", "1");
            dialog.setParameter("nlp_version", "3.0");
            //设置语音输入的语言
            dialog.setParameter("language", language);
            dialog.setListener(new RecognizerDialogListener() {
                @Override
                public void onResult(RecognizerResult recognizerResult, boolean b) {
                    String text = "";
                    // The result JSON goes through JsonParser, and every Chinese full stop "。" is
                    // then removed.
                    text = JsonParser.parseResult(recognizerResult.getResultString());
                    text = text.replace("。", "");

                    // Appends to the existing text and moves the cursor to the end, once for each
                    // result callback.
                    setText(getText() + text);
                    setSelection(getText().length());


                }

                @Override
                public void onError(SpeechError speechError) {
                    // new Handler() binds to the calling thread's looper and dismisses the dialog
                    // 2000 ms after the error.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 2000);
                }
            });

        }
        // Runs on every qualifying tap, whether or not the dialog was just created.
        dialog.show();
    }
}
