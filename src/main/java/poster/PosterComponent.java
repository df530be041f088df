/*
 * Base type for poster components built by ComponentFactory. bind stores the context and data
 * model and then calls refresh, so subclasses can rebuild their views from those fields. Each
 * subclass supplies its own views for editing and preview, plus image loading, release and state
 * clearing.
 */
package poster;

import android.content.Context;
import android.view.View;

import com.quarinex.template.model.CmsModel;

public abstract class PosterComponent {

    public Context context;

    public int id;

    // 组件数据Model
    public CmsModel cmsModel;

    /**
     * 绑定控件
     */
    public void bind(Context context, CmsModel cmsModel) {
        // Both fields are assigned before refresh so that subclass refresh code sees the new
        // context and model.
        this.context = context;
        this.cmsModel = cmsModel;

        refresh();
    }

    /**
     * 初始化组件
     */
    public void init() {

    }

    /**
     * 刷新组件
     */
    public abstract void refresh();

    /**
     * 加载图片
     */
    public abstract void loadImage();

    /**
     * 释放资源
     */
    public abstract void release();

    /**
     * 清除所有输入的状态
     */
    public abstract void clearState();

    public abstract View getView();

    /**
     * 海报编辑用View
     */
    public abstract View getEditView();

    /**
     * 海报预览用视图
     */
    public abstract View getPreviewView();

    public CmsModel getCmsModel() {
        return cmsModel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The listener is attached only to the edit view, so it has no effect on a separate preview
     * view.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        getEditView().setOnClickListener(listener);
    }
}
