/*
 * Holds no state; Sprites attaches one instance to every pooled Collider.
 */
package com.rennelia.android.whist;

public class ObjData
{
    public ObjData()
    {
    }
}
