package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart's Description (served by no registry here): the code only turns it
// off and gives it no text, so there is nothing to draw.
public class Description extends ComponentBase {
}
