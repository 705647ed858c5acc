/*
 * Draws eight filled dots on a circle whose radius is one third of the view width, each dot a
 * little larger than the one before, and spins the ring 3 degrees per frame. Each onDraw rotates
 * the canvas about the centre, moves the origin there, draws the dots, advances the angle and
 * schedules the next frame, so the animation keeps running for as long as the view is drawn.
 */
package org.pelribex.livePlay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 旋转的圆点加载动画
 */

public class ViewProgressRotation extends View {

    private final int COLOR = 0xfffff28d;

    private Paint paint;

    public ViewProgressRotation(Context context) {
        this(context, null);
    }

    public ViewProgressRotation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewProgressRotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(COLOR);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private float rotation = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        // The modulo keeps the angle passed to the canvas within 0..360 while the field itself
        // keeps growing.
        canvas.rotate(rotation % 360, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.translate(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        int dotCount = 8;
        for (int i = 0; i < dotCount; i++) {
            double x = getMeasuredWidth() / 3f * Math.cos(Math.toRadians((360f * i / dotCount)));
            double y = Math.sin(Math.toRadians((360f * i / dotCount))) * getMeasuredWidth() / 3.0;
            // Scale runs from 1.0 for i = 0 to 1.7 for i = 7, so on a 200 px wide view the dot
            // radius grows from 10 to 17 px.
            float scale = i * 0.1f + 1f;
            canvas.drawCircle((float) x, (float) y, scale * getMeasuredWidth() / 20f, paint);
        }

        rotation += 3;
        //刷新
        postInvalidateOnAnimation();//动画专用

    }
}
