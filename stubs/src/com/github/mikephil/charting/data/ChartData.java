// Stand-in for MPAndroidChart's chart data base (com.github.mikephil.charting), written from the app's
// callers (reception/manage_02_00, dsmst/reception/managel_02_00): the x labels and the data sets of
// one chart, and how their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {
	private final List<String> xVals;
	private final List<T> dataSets;
	private float valueTextSize = 9f;
	private Typeface valueTypeface;
	private ValueFormatter valueFormatter;

	protected ChartData(List<String> xVals, List<T> dataSets) {
		this.xVals = xVals == null ? new ArrayList<String>() : xVals;
		this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
	}

	protected static <S> List<S> one(S set) {
		List<S> list = new ArrayList<S>();
		if (set != null) list.add(set);
		return list;
	}

	public List<String> getXVals() {
		return xVals;
	}

	public List<T> getDataSets() {
		return dataSets;
	}

	/** The label of x index i, or "" when there is none. */
	public String getXVal(int i) {
		return i >= 0 && i < xVals.size() && xVals.get(i) != null ? xVals.get(i) : "";
	}

	/** Slots along the x axis: the labels, or more when an entry's index lies beyond them. */
	public int getXSlots() {
		int n = xVals.size();
		for (T set : dataSets)
			for (Entry e : set.getEntries()) n = Math.max(n, e.getXIndex() + 1);
		return n;
	}

	public int getEntryCount() {
		int n = 0;
		for (T set : dataSets) n += set.getEntries().size();
		return n;
	}

	public float getYMin() {
		float min = Float.MAX_VALUE;
		for (T set : dataSets)
			for (Entry e : set.getEntries()) min = Math.min(min, e.getVal());
		return min == Float.MAX_VALUE ? 0f : min;
	}

	public float getYMax() {
		float max = -Float.MAX_VALUE;
		for (T set : dataSets)
			for (Entry e : set.getEntries()) max = Math.max(max, e.getVal());
		return max == -Float.MAX_VALUE ? 0f : max;
	}

	/** Value text size in dp. */
	public void setValueTextSize(float size) {
		valueTextSize = size;
	}

	public float getValueTextSize() {
		return valueTextSize;
	}

	public void setValueTypeface(Typeface tf) {
		valueTypeface = tf;
	}

	public Typeface getValueTypeface() {
		return valueTypeface;
	}

	public void setValueFormatter(ValueFormatter formatter) {
		valueFormatter = formatter;
	}

	/** The text written for a value: the formatter's, else the value with at most two decimals. */
	public String formatValue(float value) {
		if (valueFormatter != null) return valueFormatter.getFormattedValue(value);
		if (value == (long) value) return String.valueOf((long) value);
		return new java.text.DecimalFormat("0.##").format(value);
	}

	/** Turns the writing of values on or off for every data set. */
	public void setDrawValues(boolean enabled) {
		for (T set : dataSets) set.setDrawValues(enabled);
	}
}
