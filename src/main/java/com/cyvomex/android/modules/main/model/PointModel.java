/*
 * Extends PointF with a public string id so that coordinates can be paired with an identifier. The
 * constructors set x and y through PointF and store the id when one is given.
 */
package com.cyvomex.android.modules.main.model;

import android.graphics.Point;
import android.graphics.PointF;

public class PointModel extends PointF {

    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PointModel() {
    }

    public PointModel(float x, float y, String id) {
        super(x, y);
        this.id = id;
    }

    public PointModel(float x, float y) {
        super(x, y);
    }

    public PointModel(Point pt, String id) {
        super(pt);
        this.id = id;
    }
}
