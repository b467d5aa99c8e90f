// Stand-in for MPAndroidChart 3's YAxis: a value axis with AxisBase's settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
