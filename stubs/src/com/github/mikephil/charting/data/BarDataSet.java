// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting), written from the app's
// callers (reception/manage_02_00, dsmst/reception/managel_02_00): a series of bars.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarDataSet extends DataSet<BarEntry> {
	private float barSpacePercent = 15f;
	private int highLightAlpha = 120;

	public BarDataSet(ArrayList<BarEntry> yVals, String label) {
		super(yVals, label);
	}

	/** The share of each slot, in percent, left empty beside the bar. */
	public void setBarSpacePercent(float percent) {
		barSpacePercent = Math.max(0f, Math.min(90f, percent));
	}

	public float getBarSpacePercent() {
		return barSpacePercent;
	}

	/** Alpha of a highlighted bar; this stand-in has no touch highlighting, it keeps the value. */
	public void setHighLightAlpha(int alpha) {
		highLightAlpha = alpha;
	}
}
