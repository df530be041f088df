/*
 * Abstract base for the layout-specific decorations. It holds the gap sizes in pixels and an
 * optional solid-colour divider that the subclasses read in both getItemOffsets and onDraw.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public int horizontalSpacing;
    public int verticalSpacing;

    public ItemDecoration(int horizontalSpacing,int verticalSpacing,int color){
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        // Colour 0 leaves divider null, which the subclasses' onDraw treat as "draw nothing". A
        // fully transparent colour therefore cannot serve as a divider.
        if(color != 0){
            this.divider = new ColorDrawable(color);
        }
    }

    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    public abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);
}
