// Stand-in for the openxu chart library: only the members this app calls.
package com.openxu.cview.chart.bean;

/** One slice: its amount, name and colour (read by field name, see PieChartLayout.setChartData). */
public class PieChartBean {
    private int num;
    private String name;
    private int color;

    public PieChartBean(int num, String name, int color) {
        this.num = num;
        this.name = name;
        this.color = color;
    }
}
