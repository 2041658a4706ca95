// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting), written from the app's callers
// (reception/manage_02_00, dsmst/reception/managel_02_00): x labels and a line series.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineData extends ChartData<LineDataSet> {
	public LineData(ArrayList<String> xVals, LineDataSet dataSet) {
		super(xVals, one(dataSet));
	}
}
