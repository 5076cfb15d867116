/*
 * Draws the image clipped to a centred circle whose diameter is min(width, height), with
 * CENTER_CROP so the picture covers that circle without distortion.
 */
package com.pelvolin.volunteer_dy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn inside a circle: the picture fills it, cropped, and the canvas is clipped to the
 * largest centred circle.
 */
public class CircleImageView extends ImageView {
    private final Path mPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 100x60 view gives radius 30, centred at (50, 30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mPath.reset();
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save/restore confine the clip to this view's drawing, so the parent's later drawing on
        // the shared canvas is not clipped.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
