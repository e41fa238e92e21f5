// Stand-in for the openxu chart library: only the members this app calls.
package com.openxu.cview.chart.bean;

/** One line of text in the middle of the chart. */
public class ChartLable {
    private final String text;
    private final int textSize;
    private final int textColor;

    public ChartLable(String text, int textSize, int textColor) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }
}
