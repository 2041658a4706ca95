// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), written from the app's callers
// (reception/manage_02_00, dsmst/reception/managel_02_00): a colour square and a label per series,
// drawn below the chart.
package com.github.mikephil.charting.components;

public class Legend {
	/** Where the legend goes; the app asks for below the chart on the left, where this stand-in draws it. */
	public enum LegendPosition {
		BELOW_CHART_LEFT
	}

	private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
	private float formSize = 8f;
	private float xEntrySpace = 6f;
	private float yEntrySpace = 2f;
	private boolean wordWrap = false;

	public void setPosition(LegendPosition position) {
		this.position = position;
	}

	public LegendPosition getPosition() {
		return position;
	}

	/** Side of the colour square in dp. */
	public void setFormSize(float size) {
		formSize = size;
	}

	public float getFormSize() {
		return formSize;
	}

	/** Space between entries on a row, in dp. */
	public void setXEntrySpace(float space) {
		xEntrySpace = space;
	}

	public float getXEntrySpace() {
		return xEntrySpace;
	}

	/** Space between rows, in dp. */
	public void setYEntrySpace(float space) {
		yEntrySpace = space;
	}

	public float getYEntrySpace() {
		return yEntrySpace;
	}

	/** When on, entries that don't fit the row go on the next one; else the row is cut off. */
	public void setWordWrapEnabled(boolean enabled) {
		wordWrap = enabled;
	}

	public boolean isWordWrapEnabled() {
		return wordWrap;
	}
}
