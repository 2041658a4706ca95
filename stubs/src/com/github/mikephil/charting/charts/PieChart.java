// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), written from the app's callers
// (reception/manage_02_00, dsmst/reception/managel_02_00): a slice per entry, sized by its share of the
// total, its value written in it; a hole in the middle with the centre text; the legend names each
// slice (the data's labels, in the order of the entries) and then the series.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each series as slices running clockwise from the top, each sized by its absolute value's
 * share of the total, with its value written midway across the ring. A white hole covers 45% of
 * the radius, where MPAndroidChart's default is 50%. There is no rotation, touch or highlighting.
 */
public class PieChart extends Chart<PieData> {
	private String centerText = "";
	private boolean drawCenterText = true;
	private Typeface centerTextTypeface;
	private float centerTextSize = 12f;
	private int centerTextColor = TEXT_COLOR;

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCenterText(String text) {
		centerText = text == null ? "" : text;
		invalidate();
	}

	public void setDrawCenterText(boolean enabled) {
		drawCenterText = enabled;
		invalidate();
	}

	public void setCenterTextTypeface(Typeface tf) {
		centerTextTypeface = tf;
	}

	/** Centre text size in dp. */
	public void setCenterTextSize(float size) {
		centerTextSize = size;
	}

	public void setCenterTextColor(int color) {
		centerTextColor = color;
	}

	@Override
	protected List<Object[]> legendEntries() {
		List<Object[]> entries = new ArrayList<Object[]>();
		for (PieDataSet set : data.getDataSets()) {
			for (int j = 0; j < set.getEntries().size(); j++)
				entries.add(new Object[] {set.getColor(j), data.getXVal(j).replace('\n', ' ')});
			if (set.getLabel() != null) entries.add(new Object[] {0, set.getLabel()});
		}
		return entries;
	}

	@Override
	protected void drawData(Canvas canvas, RectF area) {
		float radius = Math.min(area.width(), area.height()) / 2;
		float cx = area.centerX(), cy = area.centerY();
		RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
		float hole = radius * 0.45f;
		for (PieDataSet set : data.getDataSets()) {
			List<Entry> entries = set.getEntries();
			float total = 0;
			for (Entry e : entries) total += Math.abs(e.getVal());
			if (total <= 0) continue;
			float angle = -90f;
			for (int j = 0; j < entries.size(); j++) {
				float sweep = Math.abs(entries.get(j).getVal()) / total * 360f;
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(set.getColor(j));
				canvas.drawArc(oval, angle, sweep, true, paint);
				angle += sweep;
			}
			angle = -90f;
			for (int j = 0; j < entries.size(); j++) {
				float sweep = Math.abs(entries.get(j).getVal()) / total * 360f;
				if (set.getSliceSpace() > 0 && entries.size() > 1) {
					double a = Math.toRadians(angle);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(dp(set.getSliceSpace()));
					paint.setColor(0xFFFFFFFF);
					canvas.drawLine(cx, cy, cx + radius * (float) Math.cos(a), cy + radius * (float) Math.sin(a), paint);
				}
				if (set.isDrawValuesEnabled()) {
					double mid = Math.toRadians(angle + sweep / 2);
					float r = (radius + hole) / 2;
					valuePaint();
					drawLines(canvas, data.formatValue(entries.get(j).getVal()), cx + r * (float) Math.cos(mid), cy + r * (float) Math.sin(mid));
				}
				angle += sweep;
			}
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFFFFFFFF);
		canvas.drawCircle(cx, cy, hole, paint);
		if (drawCenterText && centerText.length() > 0) {
			paint.setColor(centerTextColor);
			paint.setTextSize(dp(centerTextSize));
			paint.setTypeface(centerTextTypeface);
			paint.setTextAlign(Paint.Align.CENTER);
			drawLines(canvas, centerText, cx, cy);
		}
	}
}
