// Stand-in for the Baidu map SDK's outline style.
package com.baidu.mapapi.map;

public class Stroke {
    final int strokeWidth, color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
