// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), written from the app's callers
// (reception/manage_02_00): the value axis of a chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
