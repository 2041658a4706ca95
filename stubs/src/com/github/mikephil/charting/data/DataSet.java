// Stand-in for MPAndroidChart's data set base (com.github.mikephil.charting), written from the app's
// callers (reception/manage_02_00, dsmst/reception/managel_02_00): the entries of one series, its
// legend label, its colours and whether its values are written on the chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
	private final List<T> entries;
	private final String label;
	private int[] colors = {0xFF3F7FBF};
	boolean drawValues = true;

	protected DataSet(List<T> entries, String label) {
		this.entries = entries == null ? new ArrayList<T>() : entries;
		this.label = label;
	}

	public List<T> getEntries() {
		return entries;
	}

	public String getLabel() {
		return label;
	}

	public void setColors(int[] colors) {
		if (colors != null && colors.length > 0) this.colors = colors;
	}

	/** The colour of the i-th entry: the colours repeat when there are more entries than colours. */
	public int getColor(int i) {
		return colors[i % colors.length];
	}

	public void setDrawValues(boolean drawValues) {
		this.drawValues = drawValues;
	}

	public boolean isDrawValuesEnabled() {
		return drawValues;
	}
}
