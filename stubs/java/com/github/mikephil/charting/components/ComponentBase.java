package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart's component base (served by no registry here): whether a part of a
// chart is drawn.
public abstract class ComponentBase {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
