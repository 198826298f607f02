/*
 * Holds drawing state for a game scene and manages a fixed pool of Collider records threaded into
 * a doubly linked list by array index. The constructor preallocates every pool slot, Initialise
 * empties the pool, and AddCollider and DeleteCollider then link and unlink slots, with a life of
 * 0.0f marking a slot as free. CupHandleMatrices builds two Android matrices that place the cup
 * bitmap centred on screen and the handle bitmap beside it, both scaled by cos_zoom and rotated by
 * screen orientation. Pool bookkeeping lives in num_colliders, first_collider and last_collider,
 * which every pool method reads and updates.
 */
package com.rennelia.android.whist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class Sprites
{
    public static final float CIRCLE_FUDGE            = 1.1f;

    public static final float DRINK_TIME            = 9.0f;
    public static final float SWIRL_TIME            = 6.0f;
    public static final float LAST_DROP_TIME        = 3.0f;

        public static final float LIGHTEN_FACTOR        = 48.0f;

    public static final float COS_ZOOM_START            = 7.0f;
    public static final float COS_ZOOM_END                = 11.0f;
    public static final float COS_ZOOM_FACTOR            = 3.7f;
    public static final float BACKGROUND_OFF        = 9.0f;

    public static final float LIQUID_Z_START        = 1.35f;

    public static final float CUP_SCALE            = 0.09f;
    public static final int     MAX_ALPHA            = 207;
    public static final float LEAF_SCALE            = 0.21f;
    public static final float LEAF_SCALE_RADIUS    = 0.045454547f;

    /**
     * Scratch array for Matrix.getValues and setValues in CupHandleMatrices, so it must hold at
     * least nine entries.
     */
    private float[]                    matrix_values;
    private Matrix                    matrix;

    public  float                    cos_zoom_threshold;
    public  float                    bitmap_scale;
    public  float                    cup_bitmap_scale_start;
    public  float                    cup_bitmap_scale_end;
    private float                    cup_radius;
    private float                    circle_radius;
    private int                        circle_alpha;

    private float                    max_zoom;
    private float                    zoom_factor;
    private float                    cos_zoom;

    public static final int     SLOWDOWN                = 2;
    public static final int     MOTION                    = 1;
    public static final int     FINAL                    = 3;

    public  float                    sup_time;
    private float                    liquid_z;

    private Bitmap                mTeaLeafSprite[];
    private Bitmap                mBackground;
    private Bitmap                mCupBitmap;
    private Bitmap                mHandleBitmap;

    public  Cards                mCards;
    public  Players                mPlayers;

    private Matrix                cup_matrix;
    private Matrix                handle_matrix;

    /**
     * Pool size; slot indices run from 0 to 4000 and wrap back to 0 when AddCollider searches for
     * a free slot.
     */
    public static final int    MAX_COLLIDERS        = 4001;

    private ObjData                object_data;
    /**
     * Count of slots in use; DeleteCollider relies on it reaching zero to reset both list ends.
     */
    public  int                    num_colliders;
    /**
     * Index of the list tail, or -1 when empty; AddCollider starts its free-slot search just after
     * it.
     */
    public  int                    last_collider;
    public  Collider            colliders[] = new Collider[MAX_COLLIDERS];
    /**
     * Index of the list head, or -1 when empty; following each Collider's next from here visits
     * every linked slot.
     */
    public  int                    first_collider;

    public  Random                random;

    public static final int    SIN_RESOLUTION        = 8;
    public  float                sin_lookup[];

    // Logical screen size and half the screen size
    public  int                    screen_width;
    public  int                    screen_height;
    public  float                half_screen_width;
    public  float                half_screen_height;

    // Text stuff
    public static final float HELP_TEXT_SCALE        = 8.0f;
    private String                help_text[];
    private int                    help_text_num;
    private float                help_text_x, help_text_y;
    private float                help_text_scale;
    public  Bitmap                text_draw_bitmap;
    public  Canvas                text_canvas;

    // Paints we use
    private static final Paint    Paint                = null;
    private Paint                help_paint;
    private Paint                circle_paint;


    public Sprites(Resources resources,Context context)
    {
        // Every slot and its ObjData are allocated once here, so adding and deleting colliders
        // later never allocates.
        for (int i = 0; i < MAX_COLLIDERS; i++)
        {
            colliders[i] = new Collider();
            colliders[i].object_data = new ObjData();
            colliders[i].life = 0.0f;
        }

        // Seeded from the clock, so each run produces a different sequence.
        random = new Random(System.currentTimeMillis());
    }

    public void CupHandleMatrices()
    {
        float x_offset;
        float y_offset;

        // Start from a pure scale; the rotation and translation below are applied after it, in
        // that order.
        cup_matrix.setScale(cos_zoom,cos_zoom);

        // Portrait screens rotate the cup by 270 degrees and put the handle below centre;
        // landscape rotates by 180 and puts it to the right. For example, landscape with a
        // 100-pixel cup, a 40-pixel handle and cos_zoom 2 gives x_offset = half_screen_width +
        // 140.
        if (screen_width < screen_height)
        {
            cup_matrix.postRotate(270.0f);
            x_offset = half_screen_width;
            y_offset = half_screen_height + (((mHandleBitmap.getWidth() + mCupBitmap.getWidth())
                                          * cos_zoom) * 0.5f);        // Position handle relative to cup
        }
        else
        {
            cup_matrix.postRotate(180.0f);
            y_offset = half_screen_height;
            x_offset = half_screen_width + (((mHandleBitmap.getWidth() + mCupBitmap.getWidth())
                                          * cos_zoom) * 0.5f);
        }

        cup_matrix.postTranslate(half_screen_width, half_screen_height); // Put bitmap centre onto centre of screen

        // Reading the values back lets the translation be adjusted by hand so the bitmap centre,
        // not its top-left corner, lands on the screen centre.
        cup_matrix.getValues(matrix_values);

        // Scale from the centre of the bitmap
        float x_offset_base = mCupBitmap.getWidth() / 2.0f;
        float y_offset_base = mCupBitmap.getHeight() / 2.0f;

        // Subtract where the scale and rotation alone send the bitmap centre. With rotation 180,
        // scale s and cup width w, MSCALE_X is -s, so MTRANS_X becomes half_screen_width + s*w/2
        // and the point w/2 maps to half_screen_width.
        matrix_values[Matrix.MTRANS_X] -= ((matrix_values[Matrix.MSCALE_X] * x_offset_base)
                                          + (matrix_values[Matrix.MSKEW_X] * y_offset_base));
        matrix_values[Matrix.MTRANS_Y] -= ((matrix_values[Matrix.MSKEW_Y] * x_offset_base)
                                          + (matrix_values[Matrix.MSCALE_Y] * y_offset_base));

        cup_matrix.setValues(matrix_values);

        // matrix_values still holds the cup's scale and rotation, so the handle shares them; only
        // its translation is replaced with the handle position.
        matrix_values[Matrix.MTRANS_X] = x_offset;
        matrix_values[Matrix.MTRANS_Y] = y_offset;

        // Scale from the centre of the bitmap
        x_offset_base = mHandleBitmap.getWidth() / 2.0f;
        y_offset_base = mHandleBitmap.getHeight() / 2.0f;

        // Same centring as for the cup but with the handle's own size, so the handle centre lands
        // on (x_offset, y_offset).
        matrix_values[Matrix.MTRANS_X] -= ((matrix_values[Matrix.MSCALE_X] * x_offset_base)
                                          + (matrix_values[Matrix.MSKEW_X] * y_offset_base));
        matrix_values[Matrix.MTRANS_Y] -= ((matrix_values[Matrix.MSKEW_Y] * x_offset_base)
                                          + (matrix_values[Matrix.MSCALE_Y] * y_offset_base));

        handle_matrix.setValues(matrix_values);
    }

    /**
     * Must run before any AddCollider call so the head, tail and count start from an empty list.
     */
    public void Initialise(Context context,Cards cards)
    {
        mCards = cards;

        int i;

        num_colliders = 0;
        last_collider = -1;
        first_collider = -1;

        // Only life is cleared here; stale prev and next values are overwritten when AddCollider
        // reuses a slot.
        for (i = 0; i < MAX_COLLIDERS; i++)
            colliders[i].life = 0.0f;    // Life values of 0.0f indicate not in use
    }


    /**
     * Appends a collider at the tail of the list, in the first free slot found after the current
     * tail; alpha always starts at 255.
     */
    public void AddCollider(int bitmap_num,float x,float y,float scale,float xv,float yv,float life,int fade_type)
    {
        // Run round the list to find a free space to put the collider data
        int next=last_collider+1;

        // Wrap the start index: last_collider 4000 gives 4001, which becomes 0. An empty list,
        // with last_collider -1, starts at 0.
        if (next>=MAX_COLLIDERS)
            next-=MAX_COLLIDERS;

        int tries=0;

        // Probe forward around the ring; tries caps the search so a full pool cannot loop forever.
        while (colliders[next].life != 0.0f)
        {
            next++;

            if (next>=MAX_COLLIDERS)
                next-=MAX_COLLIDERS;

            tries++;

            if (tries>MAX_COLLIDERS)
                break;
        }

        // No free slot was found, so the collider is dropped silently and the list is left
        // unchanged.
        if (tries>MAX_COLLIDERS)
        {
            return;
        }

        colliders[next].bitmap = bitmap_num;
        colliders[next].x = x;
        colliders[next].y = y;
        colliders[next].xv = xv;
        colliders[next].yv = yv;
        colliders[next].scale = scale;
        colliders[next].alpha = 255;
        colliders[next].life = life;
        // Link the new slot after the old tail; when the list was empty, prev is -1 and the slot
        // also becomes the head.
        colliders[next].prev = last_collider;
        colliders[next].next = -1;

        if (last_collider != -1)
            colliders[last_collider].next = next;

        if (first_collider == -1)
            first_collider = next;

        last_collider = next;
        num_colliders++;
    }

    /**
     * Unlinks slot c and marks it free. Expects c to be a live slot, since the count is
     * decremented regardless.
     */
    public void DeleteCollider(int c)
    {
        num_colliders--;

        colliders[c].life = 0.0f;

        // The last live slot was removed, so both ends reset and no links need repairing.
        if (num_colliders == 0)
        {
            last_collider = -1;
            first_collider = -1;

            return;
        }

        // Repair the thread
        if (c == first_collider)
        {
            first_collider = colliders[c].next;

            if (first_collider != -1)
                colliders[first_collider].prev = -1;
        }
        else
        {
            // Removing the tail moves the tail back one link and cuts its forward link.
            if (c == last_collider)
            {
                last_collider = colliders[c].prev;

                if (last_collider != -1)
                    colliders[last_collider].next = -1;
            }
            else
            {
                // Middle slot: splice its neighbours together. Both exist because c is neither
                // head nor tail.
                colliders[colliders[c].prev].next = colliders[c].next;
                colliders[colliders[c].next].prev = colliders[c].prev;
            }
        }
    }
    /**
     * Leaves all state unchanged; Initialise is what clears the collider pool.
     */
    public void Reset()
    {
    }
}
