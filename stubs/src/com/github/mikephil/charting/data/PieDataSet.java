// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting), written from the app's
// callers (reception/manage_02_00, dsmst/reception/managel_02_00): the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class PieDataSet extends DataSet<Entry> {
	private float sliceSpace = 0f;

	public PieDataSet(ArrayList<Entry> yVals, String label) {
		super(yVals, label);
	}

	/** Width in dp of the gap drawn between slices. */
	public void setSliceSpace(float space) {
		sliceSpace = space;
	}

	public float getSliceSpace() {
		return sliceSpace;
	}
}
