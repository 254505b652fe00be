package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart's Legend (served by no registry here): when enabled, the chart draws
// each labelled data set's colour and label below it.
public class Legend extends ComponentBase {
}
