/*
 * Shows each LIB row of the tulip library as one square ImageView, decoded from its LIB_TULIPA_IMG
 * blob. The caller sets the side with setMiLarguraPixel before the list draws; until then it is 0.
 */
package br.com.talverel.CronoDb;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.ImageView;

/**
 * Organizer's tulip library list: one square tulip image per LIB row, as wide as the list.
 */
public class LibOrgCustomCursorAdapter extends CursorAdapter
{
    private int miLarguraPixel;

    public LibOrgCustomCursorAdapter(Context pContext, Cursor pCursor, int iFlags)
    {
        super(pContext, pCursor, iFlags);
    }

    public void setMiLarguraPixel(int miLarguraPixel)
    {
        this.miLarguraPixel = miLarguraPixel;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        return new ImageView(context);
    }

    @Override
    public void bindView(View vw, Context context, Cursor c)
    {
        // A null blob, or bytes BitmapFactory cannot decode, leaves the image empty.
        byte[] vetTulipa = c.getBlob(c.getColumnIndex("LIB_TULIPA_IMG"));
        ((ImageView) vw).setImageBitmap(vetTulipa == null ? null : BitmapFactory.decodeByteArray(vetTulipa, 0, vetTulipa.length));
        // Width and height are both miLarguraPixel, so a value of 1080 makes a 1080 by 1080 cell.
        vw.setLayoutParams(new AbsListView.LayoutParams(miLarguraPixel, miLarguraPixel));
    }
}
