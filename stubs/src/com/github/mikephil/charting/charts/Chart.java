// Stand-in for MPAndroidChart's chart view base (com.github.mikephil.charting), written from the app's
// callers (reception/manage_02_00, dsmst/reception/managel_02_00). A plain View that keeps the data it
// is given and draws it in onDraw: the subclass draws the series, this base the legend (a colour square
// and a label per series) and the description. No touch, zoom or animation: animateY draws at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
	protected static final int TEXT_COLOR = 0xFF333333;
	protected static final int GRID_COLOR = 0xFFCCCCCC;
	protected static final int AXIS_COLOR = 0xFF666666;

	protected T data;
	private String description = "";
	private final Legend legend = new Legend();
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Chart(Context context) {
		this(context, null);
	}

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(T data) {
		this.data = data;
		invalidate();
	}

	public void setDescription(String description) {
		this.description = description == null ? "" : description;
		invalidate();
	}

	public Legend getLegend() {
		return legend;
	}

	/** Asks for the values to grow in over the given time; this stand-in draws them at once. */
	public void animateY(int durationMillis) {
		invalidate();
	}

	protected float dp(float value) {
		return value * getResources().getDisplayMetrics().density;
	}

	/** Draws the series into the given area. */
	protected abstract void drawData(Canvas canvas, RectF area);

	/** The legend's entries as {colour, label}; colour 0 draws no square. One per series. */
	protected List<Object[]> legendEntries() {
		List<Object[]> entries = new ArrayList<Object[]>();
		for (DataSet<?> set : data.getDataSets())
			if (set.getLabel() != null) entries.add(new Object[] {set.getColor(0), set.getLabel()});
		return entries;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float pad = dp(6);
		RectF area = new RectF(getPaddingLeft() + pad, getPaddingTop() + pad,
				getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
		paint.setTypeface(null);
		paint.setStyle(Paint.Style.FILL);
		if (data == null || data.getEntryCount() == 0) {
			paint.setColor(TEXT_COLOR);
			paint.setTextSize(dp(12));
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText("暂无数据", area.centerX(), area.centerY(), paint);
			return;
		}
		List<Object[]> entries = legendEntries();
		float legendHeight = drawLegend(canvas, entries, area.left, 0, area.width(), false);
		drawLegend(canvas, entries, area.left, area.bottom - legendHeight, area.width(), true);
		area.bottom -= legendHeight + (legendHeight > 0 ? dp(4) : 0);
		if (description.length() > 0) {
			paint.setColor(TEXT_COLOR);
			paint.setTextSize(dp(9));
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(description, area.right, area.bottom, paint);
			area.bottom -= paint.getFontSpacing();
		}
		if (area.width() > 0 && area.height() > 0) drawData(canvas, area);
	}

	/** Lays out (and if draw is set, draws) the legend from the given top; answers its height. */
	private float drawLegend(Canvas canvas, List<Object[]> entries, float left, float top, float width, boolean draw) {
		if (entries.isEmpty()) return 0;
		float form = dp(legend.getFormSize()), gap = dp(4);
		paint.setTypeface(null);
		paint.setTextSize(dp(11));
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setStyle(Paint.Style.FILL);
		Paint.FontMetrics fm = paint.getFontMetrics();
		float lineHeight = Math.max(form, fm.descent - fm.ascent);
		float x = 0, y = 0;
		for (Object[] entry : entries) {
			int color = (Integer) entry[0];
			String label = (String) entry[1];
			float w = (color != 0 ? form + gap : 0) + paint.measureText(label);
			if (x > 0 && x + w > width) {
				if (!legend.isWordWrapEnabled()) break;
				x = 0;
				y += lineHeight + dp(legend.getYEntrySpace());
			}
			if (draw) {
				float rowTop = top + y;
				float textX = left + x;
				if (color != 0) {
					paint.setColor(color);
					canvas.drawRect(textX, rowTop + (lineHeight - form) / 2, textX + form, rowTop + (lineHeight + form) / 2, paint);
					textX += form + gap;
				}
				paint.setColor(TEXT_COLOR);
				canvas.drawText(label, textX, rowTop + (lineHeight - (fm.descent - fm.ascent)) / 2 - fm.ascent, paint);
			}
			x += w + dp(legend.getXEntrySpace());
		}
		return y + lineHeight;
	}

	/** Sets the paint up for writing values: the data's size and typeface, centred. */
	protected void valuePaint() {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(TEXT_COLOR);
		paint.setTextSize(dp(data.getValueTextSize()));
		paint.setTypeface(data.getValueTypeface());
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/** Writes text of one or more lines ("\n"), each centred on cx, the block centred on cy. */
	protected void drawLines(Canvas canvas, String text, float cx, float cy) {
		String[] lines = text.split("\n");
		float h = paint.getFontSpacing();
		Paint.FontMetrics fm = paint.getFontMetrics();
		float y = cy - h * lines.length / 2 - fm.ascent;
		for (String line : lines) {
			canvas.drawText(line, cx, y, paint);
			y += h;
		}
	}
}
