/*
 * Plain record for one pooled collider: list links, position, velocity, scale, bitmap index, alpha
 * and remaining life.
 */
package com.rennelia.android.whist;

public class Collider
{
    int            prev;
    int            next;
    ObjData    object_data;
    float        x, y;
    float        scale;
    float        xv, yv;
    int            bitmap;
    int           alpha;
    float        life = 0.0f;
}
