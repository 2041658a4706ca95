// Stand-in for MPAndroidChart's axis base (com.github.mikephil.charting), written from the app's
// callers (reception/manage_02_00, dsmst/reception/managel_02_00): how one axis draws its line, its
// grid lines and its label text.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class AxisBase {
	private Typeface typeface;
	private boolean drawAxisLine = true;
	private boolean drawGridLines = true;
	private float gridLineWidth = 1f;

	public void setTypeface(Typeface tf) {
		typeface = tf;
	}

	public Typeface getTypeface() {
		return typeface;
	}

	public void setDrawAxisLine(boolean enabled) {
		drawAxisLine = enabled;
	}

	public boolean isDrawAxisLineEnabled() {
		return drawAxisLine;
	}

	public void setDrawGridLines(boolean enabled) {
		drawGridLines = enabled;
	}

	public boolean isDrawGridLinesEnabled() {
		return drawGridLines;
	}

	/** Grid line width in dp. */
	public void setGridLineWidth(float width) {
		gridLineWidth = width;
	}

	public float getGridLineWidth() {
		return gridLineWidth;
	}
}
