// Stand-in for MPAndroidChart 3.x's Description (com.github.mikephil.charting; not on Maven
// Central): a text drawn in the chart's lower right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
