// Stand-in for MPAndroidChart 3's Description: keeps only whether it is enabled (it has no text).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
