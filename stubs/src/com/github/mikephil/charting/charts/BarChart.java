// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), written from the app's callers
// (reception/manage_02_00, dsmst/reception/managel_02_00): a bar per entry in its x slot, its value
// written above it, the x labels below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
	protected boolean drawBarShadow = false;
	protected boolean drawValueAboveBar = true;

	public BarChart(Context context) {
		super(context);
	}

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** A light grey full-height bar behind each bar. */
	public void setDrawBarShadow(boolean enabled) {
		drawBarShadow = enabled;
		invalidate();
	}

	/** Values are written past the end of the bar, else inside it. */
	public void setDrawValueAboveBar(boolean enabled) {
		drawValueAboveBar = enabled;
		invalidate();
	}

	@Override
	protected void drawData(Canvas canvas, RectF area) {
		RectF plot = verticalPlot(canvas, area);
		float[] range = valueRange();
		float slot = plot.width() / data.getXSlots();
		List<BarDataSet> sets = data.getDataSets();
		for (int s = 0; s < sets.size(); s++) {
			BarDataSet set = sets.get(s);
			float space = slot * set.getBarSpacePercent() / 100f;
			float barWidth = (slot - space) / sets.size();
			List<BarEntry> entries = set.getEntries();
			for (int j = 0; j < entries.size(); j++) {
				BarEntry e = entries.get(j);
				float left = plot.left + e.getXIndex() * slot + space / 2 + s * barWidth;
				float top = y(plot, range, Math.max(0f, e.getVal())), bottom = y(plot, range, Math.min(0f, e.getVal()));
				paint.setStyle(Paint.Style.FILL);
				if (drawBarShadow) {
					paint.setColor(0xFFE0E0E0);
					canvas.drawRect(left, plot.top, left + barWidth, plot.bottom, paint);
				}
				paint.setColor(set.getColor(j));
				canvas.drawRect(left, top, left + barWidth, bottom, paint);
				if (set.isDrawValuesEnabled() && valuesShown()) {
					valuePaint();
					float h = paint.getFontSpacing();
					float cy = drawValueAboveBar ? top - h / 2 - dp(1) : top + h / 2 + dp(1);
					drawLines(canvas, data.formatValue(e.getVal()), left + barWidth / 2, cy);
				}
			}
		}
	}

	private static float y(RectF plot, float[] range, float value) {
		return plot.bottom - (value - range[0]) / (range[1] - range[0]) * plot.height();
	}
}
