/*
 * Integer codes for a timeline row's position, used as view types and passed to TimelineView.
 */
package com.valrerel.print.universal.widgets.timelineview;

public class LineType {
    public static final int NORMAL = 0;
    public static final int BEGIN = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;
}
