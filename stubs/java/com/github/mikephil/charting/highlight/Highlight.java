package com.github.mikephil.charting.highlight;

// Stand-in for MPAndroidChart's Highlight (served by no registry here): the stand-in charts
// highlight nothing, so it is only the type of PieChart.highlightValues.
public class Highlight {
}
