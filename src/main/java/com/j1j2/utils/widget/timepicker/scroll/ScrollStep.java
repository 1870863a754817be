/*
 * Value holder for one scroll move: a horizontal and a vertical distance, an optional final X
 * position, a final Y and a duration. Only the distances have setters. So finalX, finalY and
 * duration keep their initial values (MAX_VALUE, 0, 250) on every instance built here.
 */
package com.j1j2.utils.widget.timepicker.scroll;

public class ScrollStep {
    private int distanceX;
    private int distanceY;
    /**
     * Integer.MAX_VALUE is the sentinel meaning no final X is set; hasFinalX compares against it.
     */
    private int finalX = Integer.MAX_VALUE;
    private int finalY;
    private int duration = 250;

    /**
     * 创建step
     *
     * @param distanceX 横向滚动的距离
     * @param distanceY 纵向滚动的距离
     * @return 滚动步骤对象
     */
    public static ScrollStep create(int distanceX, int distanceY) {
        // Sets only the two distances; the other fields keep their defaults.
        ScrollStep step = new ScrollStep();
        step.setDistanceX(distanceX);
        step.setDistanceY(distanceY);
        return step;
    }

    /**
     * 按横向、纵向距离创建step，第三个参数未使用
     *
     * @param distanceX 横向滚动的距离
     * @param distanceY 纵向滚动的距离
     * @param extra     未使用
     * @return 滚动步骤对象
     */
    public static ScrollStep createFromDistances(int distanceX, int distanceY, int extra) {
        // Produces the same step as create; no field receives extra.
        ScrollStep step = new ScrollStep();
        step.setDistanceX(distanceX);
        step.setDistanceY(distanceY);
        return step;
    }

    public int getDistanceX() {
        return distanceX;
    }

    public void setDistanceX(int distanceX) {
        this.distanceX = distanceX;
    }

    public int getDistanceY() {
        return distanceY;
    }

    public void setDistanceY(int distanceY) {
        this.distanceY = distanceY;
    }

    public int getFinalX() {
        return finalX;
    }

    public int getFinalY() {
        return finalY;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns true only when finalX holds something other than the MAX_VALUE sentinel.
     */
    public boolean hasFinalX() {
        return finalX != Integer.MAX_VALUE;
    }

    @Override
    public String toString() {
        return "Step [distanceX=" + distanceX + ", distanceY=" + distanceY + ", finalX=" + finalX + ", finalY="
                + finalY + ", duration=" + duration + "]";
    }
}
