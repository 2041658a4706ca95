// Stand-in for MPAndroidChart's HorizontalBarChart (com.github.mikephil.charting), written from the
// app's callers (reception/manage_02_00): a bar chart lying on its side, x index 0 at the bottom, the x
// labels on the left, each bar's value written at its end.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Lays bars on their side, with x index 0 in the bottom slot, the labels on the left and the
 * values at the bar ends. Unlike MPAndroidChart, it writes no numbers along the value axis and has
 * no touch or zoom.
 */
public class HorizontalBarChart extends BarChart {
	public HorizontalBarChart(Context context) {
		super(context);
	}

	public HorizontalBarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawData(Canvas canvas, RectF area) {
		int n = data.getXSlots();
		float[] range = valueRange();
		labelPaint();
		float labelWidth = 0;
		for (int i = 0; i < n; i++) labelWidth = Math.max(labelWidth, paint.measureText(data.getXVal(i)));
		labelWidth = Math.min(labelWidth, area.width() / 3);
		valuePaint();
		float valueWidth = Math.max(paint.measureText(data.formatValue(range[1])), paint.measureText(data.formatValue(range[0])));
		RectF plot = new RectF(area.left + labelWidth + dp(4), area.top, area.right - valueWidth - dp(4), area.bottom);
		if (plot.width() <= 0) return;
		fillGridBackground(canvas, plot);
		float slot = plot.height() / n;
		if (getXAxis().isDrawGridLinesEnabled())
			for (int i = 0; i <= n; i++) line(canvas, plot.left, plot.bottom - i * slot, plot.right, plot.bottom - i * slot, getXAxis(), true);
		if (getAxisLeft().isDrawGridLinesEnabled() || getAxisRight().isDrawGridLinesEnabled())
			for (int i = 0; i <= 4; i++) line(canvas, plot.left + i * plot.width() / 4, plot.top, plot.left + i * plot.width() / 4, plot.bottom, getAxisLeft(), true);
		if (getXAxis().isDrawAxisLineEnabled()) line(canvas, plot.left, plot.top, plot.left, plot.bottom, getXAxis(), false);
		if (getAxisLeft().isDrawAxisLineEnabled()) line(canvas, plot.left, plot.top, plot.right, plot.top, getAxisLeft(), false);
		if (getAxisRight().isDrawAxisLineEnabled()) line(canvas, plot.left, plot.bottom, plot.right, plot.bottom, getAxisRight(), false);
		labelPaint();
		paint.setTextAlign(Paint.Align.RIGHT);
		for (int i = 0; i < n; i++) {
			float cy = plot.bottom - (i + 0.5f) * slot;
			if (paint.getFontSpacing() <= slot || i % 2 == 0) drawLines(canvas, data.getXVal(i), plot.left - dp(4), cy);
		}
		List<BarDataSet> sets = data.getDataSets();
		for (int s = 0; s < sets.size(); s++) {
			BarDataSet set = sets.get(s);
			float space = slot * set.getBarSpacePercent() / 100f;
			float barHeight = (slot - space) / sets.size();
			List<BarEntry> entries = set.getEntries();
			for (int j = 0; j < entries.size(); j++) {
				BarEntry e = entries.get(j);
				float bottom = plot.bottom - e.getXIndex() * slot - space / 2 - s * barHeight;
				float left = x(plot, range, Math.min(0f, e.getVal())), right = x(plot, range, Math.max(0f, e.getVal()));
				paint.setStyle(Paint.Style.FILL);
				if (drawBarShadow) {
					paint.setColor(0xFFE0E0E0);
					canvas.drawRect(plot.left, bottom - barHeight, plot.right, bottom, paint);
				}
				paint.setColor(set.getColor(j));
				canvas.drawRect(left, bottom - barHeight, right, bottom, paint);
				if (set.isDrawValuesEnabled() && valuesShown()) {
					valuePaint();
					String text = data.formatValue(e.getVal());
					float w = paint.measureText(text);
					float cx = drawValueAboveBar ? right + dp(2) + w / 2 : right - dp(2) - w / 2;
					drawLines(canvas, text, cx, bottom - barHeight / 2);
				}
			}
		}
	}

	private static float x(RectF plot, float[] range, float value) {
		return plot.left + (value - range[0]) / (range[1] - range[0]) * plot.width();
	}
}
