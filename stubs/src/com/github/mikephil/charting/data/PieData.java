// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting), written from the app's callers
// (reception/manage_02_00, dsmst/reception/managel_02_00): slice labels and the slices.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class PieData extends ChartData<PieDataSet> {
	public PieData(ArrayList<String> xVals, PieDataSet dataSet) {
		super(xVals, one(dataSet));
	}
}
