// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), written from the app's
// callers (reception/manage_02_00, dsmst/reception/managel_02_00): a point per entry in its x slot,
// joined by a line, its value written above it, the x labels below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Joins each series' points with straight lines, one point per entry centred in its x slot,
 * whereas MPAndroidChart puts index 0 on the left edge and the last index on the right edge.
 */
public class LineChart extends BarLineChartBase<LineData> {
	public LineChart(Context context) {
		super(context);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void drawData(Canvas canvas, RectF area) {
		RectF plot = verticalPlot(canvas, area);
		float[] range = valueRange();
		float slot = plot.width() / data.getXSlots();
		for (LineDataSet set : data.getDataSets()) {
			List<Entry> entries = set.getEntries();
			Path path = new Path();
			for (int j = 0; j < entries.size(); j++) {
				float x = plot.left + (entries.get(j).getXIndex() + 0.5f) * slot, y = y(plot, range, entries.get(j).getVal());
				if (j == 0) path.moveTo(x, y);
				else path.lineTo(x, y);
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(dp(set.getLineWidth()));
			paint.setColor(set.getColor(0));
			canvas.drawPath(path, paint);
			for (int j = 0; j < entries.size(); j++) {
				Entry e = entries.get(j);
				float x = plot.left + (e.getXIndex() + 0.5f) * slot, y = y(plot, range, e.getVal());
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(set.getColor(j));
				canvas.drawCircle(x, y, dp(set.getCircleSize()), paint);
				if (set.isDrawValuesEnabled() && valuesShown()) {
					valuePaint();
					drawLines(canvas, data.formatValue(e.getVal()), x, y - dp(set.getCircleSize()) - paint.getFontSpacing() / 2);
				}
			}
		}
	}

	private static float y(RectF plot, float[] range, float value) {
		return plot.bottom - (value - range[0]) / (range[1] - range[0]) * plot.height();
	}
}
