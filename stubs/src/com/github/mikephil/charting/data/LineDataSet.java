// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting), written from the app's
// callers (reception/manage_02_00, dsmst/reception/managel_02_00): a series drawn as a line with a
// circle at each point.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineDataSet extends DataSet<Entry> {
	private float lineWidth = 1f;
	private float circleSize = 3f;
	private int highLightColor = 0xFFFF8040;

	public LineDataSet(ArrayList<Entry> yVals, String label) {
		super(yVals, label);
	}

	/** Line width in dp. */
	public void setLineWidth(float width) {
		lineWidth = width;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	/** Radius of the point circles in dp. */
	public void setCircleSize(float size) {
		circleSize = size;
	}

	public float getCircleSize() {
		return circleSize;
	}

	/** Colour of a highlighted point; this stand-in has no touch highlighting, it keeps the value. */
	public void setHighLightColor(int color) {
		highLightColor = color;
	}
}
