// Stand-in for MPAndroidChart's base of the bar and line charts (com.github.mikephil.charting), written
// from the app's callers (reception/manage_02_00, dsmst/reception/managel_02_00): the axes, the plot
// area with its grid, and the x labels under the slots (one slot per x label).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis();
	private final YAxis axisRight = new YAxis();
	private boolean drawGridBackground = true;
	private boolean pinchZoom = true;
	private int maxVisibleValueCount = 100;

	public BarLineChartBase(Context context) {
		super(context);
	}

	public BarLineChartBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	/** A light grey fill behind the plot area. */
	public void setDrawGridBackground(boolean enabled) {
		drawGridBackground = enabled;
		invalidate();
	}

	/** Zooming with two fingers; this stand-in has no zoom, it keeps the value. */
	public void setPinchZoom(boolean enabled) {
		pinchZoom = enabled;
	}

	/** Values are written only while the chart holds fewer entries than this. */
	public void setMaxVisibleValueCount(int count) {
		maxVisibleValueCount = count;
		invalidate();
	}

	protected boolean valuesShown() {
		return data.getEntryCount() < maxVisibleValueCount;
	}

	/** The value range drawn, from zero or below to zero or above. */
	protected float[] valueRange() {
		float min = Math.min(0f, data.getYMin()), max = Math.max(0f, data.getYMax());
		if (max - min <= 0f) max = min + 1f;
		return new float[] {min, max};
	}

	protected void fillGridBackground(Canvas canvas, RectF plot) {
		if (!drawGridBackground) return;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFFF4F4F4);
		canvas.drawRect(plot, paint);
	}

	protected void line(Canvas canvas, float x0, float y0, float x1, float y1, AxisBase axis, boolean grid) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(grid ? GRID_COLOR : AXIS_COLOR);
		paint.setStrokeWidth(grid ? Math.max(1f, dp(axis.getGridLineWidth())) : Math.max(1f, dp(1)));
		canvas.drawLine(x0, y0, x1, y1, paint);
		paint.setStyle(Paint.Style.FILL);
	}

	/** Sets the paint up for the x labels. */
	protected void labelPaint() {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(TEXT_COLOR);
		paint.setTextSize(dp(10));
		paint.setTypeface(xAxis.getTypeface());
	}

	/**
	 * The plot of a chart with vertical values: room for the values above and the x labels below,
	 * the grid background, a grid line between slots and the axis line at the bottom. Then the x
	 * labels, each centred under its slot, left out where it would overlap the one before.
	 */
	protected RectF verticalPlot(Canvas canvas, RectF area) {
		labelPaint();
		float labelHeight = paint.getFontSpacing();
		valuePaint();
		RectF plot = new RectF(area.left, area.top + paint.getFontSpacing(), area.right, area.bottom - labelHeight - dp(2));
		fillGridBackground(canvas, plot);
		int n = data.getXSlots();
		float slot = plot.width() / n;
		if (xAxis.isDrawGridLinesEnabled())
			for (int i = 0; i <= n; i++) line(canvas, plot.left + i * slot, plot.top, plot.left + i * slot, plot.bottom, xAxis, true);
		if (xAxis.isDrawAxisLineEnabled()) line(canvas, plot.left, plot.bottom, plot.right, plot.bottom, xAxis, false);
		labelPaint();
		paint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics fm = paint.getFontMetrics();
		float lastRight = -Float.MAX_VALUE;
		for (int i = 0; i < n; i++) {
			String label = data.getXVal(i);
			float w = paint.measureText(label), cx = plot.left + (i + 0.5f) * slot;
			if (label.length() == 0 || cx - w / 2 < lastRight) continue;
			canvas.drawText(label, cx, plot.bottom + dp(2) - fm.ascent, paint);
			lastRight = cx + w / 2 + dp(2);
		}
		return plot;
	}
}
