// Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting), written from the app's
// callers (reception/manage_02_00, dsmst/reception/managel_02_00): the values are already percentages,
// it writes them with one decimal and a percent sign.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter implements ValueFormatter {
	private final DecimalFormat format = new DecimalFormat("0.0");

	@Override
	public String getFormattedValue(float value) {
		return format.format(value) + " %";
	}
}
