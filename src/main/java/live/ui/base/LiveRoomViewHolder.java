/*
 * Base for live-room view holders: a subclass supplies the layout ID, sets up the inflated view in
 * onViewCreated, and fills it from live-room data and a typed item in bindData.
 */
package live.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldenia.app.live.ui.module.LiveRoomInfo;

public abstract class LiveRoomViewHolder<D> {

    public Context context;
    public View view;
    public abstract void onViewCreated(View view);
    public abstract int getLayoutId();
    public abstract void bindData(String tag, LiveRoomInfo liveRoomInfo, D data);

    public LiveRoomViewHolder(Context context) {
        this.context = context;
    }


    /**
     * Inflating with a parent attaches the layout and returns the parent, which is why the new
     * view is fetched from the group's children.
     */
    public View createView(Context context, ViewGroup viewGroup) {
        LayoutInflater.from(context).inflate(getLayoutId(), viewGroup);
        // The newly attached view is the last child, so that is the view onViewCreated receives
        // and the view returned.
        View view = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
        onViewCreated(view);
        return view;
    }


    /**
     * 设置view的visibility
     */
    public void setVisibility(int visibility) {
        // Does nothing while the view field is null; createView does not assign it.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
