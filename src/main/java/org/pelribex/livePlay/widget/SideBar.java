/*
 * A vertical alphabet index that splits its height into one slot per entry of letters and reports
 * the slot under the finger. onDraw draws the "#" slot as a bitmap decoded in the constructor and
 * every other slot as grey text, with the slot held in choose drawn green and bold.
 * dispatchTouchEvent turns the touch y into a slot index, updates choose whenever the finger
 * enters a new slot and reports that letter to the listener. On up or cancel it clears choose and
 * reports a final letter. letters is public and static, so editing it changes the layout and touch
 * mapping of every SideBar at once.
 */
package org.pelribex.livePlay.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dradalix.baselibrary.utils.AppTools;

import org.pelribex.livePlay.R;

/**
 * 右侧的字母表索引触摸控件
 */
public class SideBar extends View {

    // 触摸事件
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    // 索引字母，"#" 显示为图标
    public static String[] letters = {"#","A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};
    /**
     * -1 means no slot is highlighted; onDraw compares it with the loop index and
     * dispatchTouchEvent compares it with the touch index.
     */
    private int choose = -1;// 选中
    private final Paint paint = new Paint();

    private Bitmap bitmap = null;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources mResources = context.getResources();
        // Decoded once here; onDraw uses it for the "#" slot on every frame, so it must be
        // non-null before the first draw.
        bitmap = BitmapFactory.decodeResource(mResources,R.mipmap.icon_index_bar_hot);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer division leaves any remainder blank at the bottom, e.g. 550 / 27 = 20, so the
        // slots fill only 540 px.
        int singleHeight = height / letters.length;// 获取每一个字母的高度

        for (int i = 0; i < letters.length; i++) {
            // For the "#" slot this value, measured with the paint in its reset state, becomes the
            // bitmap's left edge.
            float xPos = width / 2f - paint.measureText(letters[i]) / 2f;
            // Bottom of slot i, used as the text baseline, e.g. i = 1 with singleHeight 20 gives
            // 40.
            float yPos = singleHeight * i + singleHeight;
            if("#".equals(letters[i])){
                float bImgHeight = bitmap.getHeight();
                // Centres the bitmap vertically on the slot's bottom line instead of placing it
                // above like text.
                canvas.drawBitmap(bitmap,xPos,yPos - bImgHeight / 2 , null);
            }else{
                paint.setColor(Color.rgb(33, 65, 98));
                paint.setColor(0xff8b8b8b);
                paint.setAntiAlias(true);//设置抗锯齿
                paint.setTextSize(AppTools.dp2px(getContext(),13));//设置字体大小
                // Measured again because text width depends on the text size set just above.
                xPos = width / 2f - paint.measureText(letters[i]) / 2f;
                if (i == choose) {
                    paint.setColor(0xff4cbe51);
                    paint.setFakeBoldText(true);
                }
                canvas.drawText(letters[i], xPos, yPos, paint);
                // Clears color, size and bold so the next slot, and the "#" measurement on the
                // next draw, start from defaults.
                paint.reset();//重置
            }

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // The touch position maps to a slot index, e.g. y=100 on a 540 px bar gives
        // (int)(100/540*27) = 5, which is "E". The cast truncates toward zero, so a touch just
        // above the top still gives 0. Farther out the index leaves 0..26. On up or cancel,
        // the index is then clamped to the nearest letter so onUpEvent still fires.
        final int c = (int) (y / getHeight() * letters.length);// 点击y坐标所占总高度的比例*letters数组的长度就等于点击letters中的个数.
        switch (action) {
            case MotionEvent.ACTION_UP:
                choose = -1;//
                invalidate();
                if (listener != null) {
                    // Any exception thrown by the listener is swallowed, so the highlight reset
                    // above still takes effect.
                    try {
                        listener.onUpEvent(letters[Math.max(0, Math.min(c, letters.length - 1))]);
                    }catch (Exception e){

                    }

                }
                break;
            case MotionEvent.ACTION_CANCEL:
                choose = -1;//
                invalidate();
                if (listener != null) {
                    try {
                        listener.onUpEvent(letters[Math.max(0, Math.min(c, letters.length - 1))]);
                    }catch (Exception e){

                    }

                }
                break;
            default:
                // Moving within the same slot fires nothing; an index outside 0..26 neither fires
                // nor moves choose, so the last valid highlight stays.
                if (oldChoose != c) {
                    if (c >= 0 && c < letters.length) {
                        if (listener != null) {
                            try {
                                listener.onTouchingLetterChanged(letters[c]);
                            }catch (Exception e){

                            }

                        }
                        choose = c;
                        invalidate();
                    }
                }

                break;
        }
        // Returning true for every event keeps the whole gesture on this view, and because super
        // is not called, onTouchEvent and any touch or click listeners set on the view are
        // bypassed.
        return true;
    }

    /**
     * 向外公开的方法
     *
     * @param onTouchingLetterChangedListener 字母变化监听
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * 接口
     *
     */
    public interface OnTouchingLetterChangedListener {
         /**
          * Called while the finger is down and enters a new slot; onUpEvent follows once on up or
          * cancel.
          */
         void onTouchingLetterChanged(String s);
         void onUpEvent(String s);
    }

}
