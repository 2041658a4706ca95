// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting), written from the app's callers
// (reception/manage_02_00, dsmst/reception/managel_02_00): x labels and one or more bar series.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarData extends ChartData<BarDataSet> {
	public BarData(ArrayList<String> xVals, BarDataSet dataSet) {
		super(xVals, one(dataSet));
	}

	public BarData(ArrayList<String> xVals, ArrayList<BarDataSet> dataSets) {
		super(xVals, dataSets);
	}
}
