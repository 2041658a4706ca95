/*
 * Pinch zoom is tracked as a running total that clamps each step. Single-finger drags move the
 * picture by the finger's change in position since the last event. setResourceBitmap resets both
 * the matrix and the total after fitting the bitmap.
 */
package com.lantaza.dsm.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture is pinch-zoomed (0.5x to 5x around the fingers) and dragged with
 * one finger, through its image matrix.
 */
public class ZoomImageView extends ImageView {

	/**
	 * Every zoom and drag is added to this matrix. Only setResourceBitmap clears it.
	 */
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	/**
	 * The product of all applied zoom factors. It is 1 at the fitted size, so the 0.5 to 5 limits
	 * are relative to the fit, not to bitmap pixels.
	 */
	private float scale = 1f;
	private float lastX, lastY;

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Limits each step so that the total stays between 0.5 and 5. For example, at
				// scale 4 a raw factor of 1.5 is cut to 5/4 = 1.25, bringing the total to 5. At
				// scale 0.5, a factor of 0.8 is raised to 1.
				float factor = Math.max(0.5f / scale, Math.min(detector.getScaleFactor(), 5f / scale));
				scale *= factor;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	//设置显示图片, 居中按宽高适配
	public void setResourceBitmap(Context context, Bitmap bitmap) {
		setImageBitmap(bitmap);
		matrix.reset();
		// Resets the zoom total along with the matrix, so the fitted size counts as 1 and the fit
		// factor itself is not included in the limits.
		scale = 1f;
		int w = getResources().getDisplayMetrics().widthPixels;
		if (bitmap != null && bitmap.getWidth() > 0) {
			// The fit uses the screen size, not the view size. For example, on a 1080×1920 screen
			// a 540×600 bitmap gets fit 2, becomes 1200 high and is moved down (1920 − 1200) / 2 =
			// 360. If the image is taller than the screen, the offset is 0. A null or zero-width
			// bitmap leaves the identity matrix.
			float fit = (float) w / bitmap.getWidth();
			matrix.postScale(fit, fit);
			float h = getResources().getDisplayMetrics().heightPixels;
			matrix.postTranslate(0, Math.max(0, (h - bitmap.getHeight() * fit) / 2));
		}
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event goes to the detector first, so isInProgress below already reflects this
		// event.
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// When a finger lifts, the position of the finger that stays becomes the drag anchor,
			// so the next one-finger move does not jump.
			int keep = event.getActionIndex() == 0 ? 1 : 0;//留下的手指
			lastX = event.getX(keep);
			lastY = event.getY(keep);
			break;
		case MotionEvent.ACTION_MOVE:
			// The picture moves only for one pointer outside a pinch. The anchor is still updated
			// in every case, so a drag that follows a pinch starts from where the finger is.
			if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				setImageMatrix(matrix);
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		default:
			break;
		}
		// Returning true keeps the rest of each gesture's events coming to this view.
		return true;
	}
}
