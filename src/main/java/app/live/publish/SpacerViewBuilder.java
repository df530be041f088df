/*
 * Adds an empty full-width view to a parent as vertical space. setHeight returns the builder so
 * calls chain.
 */
package app.live.publish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SpacerViewBuilder {
    private int height;
    private Context context;

    public SpacerViewBuilder(Context context) {
        this.context=context;
    }



    public void addTo(ViewGroup parent) {
        View view = new View(context);
        // Height is read here, in pixels, so set it before addTo. Left unset it is 0, and the
        // spacer takes no room.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  height);
        view.setLayoutParams(params);
        parent.addView(view);
    }

    public SpacerViewBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }

}
