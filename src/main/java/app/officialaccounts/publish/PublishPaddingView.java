/*
 * Inflates a fixed padding layout straight into the given parent and keeps no reference to it, so
 * each addTo call adds another copy.
 */
package app.officialaccounts.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daldenia.component.officialaccounts.R;

public class PublishPaddingView {
    private Context context;

    public PublishPaddingView(Context context){
        this.context=context;
    }
    public void addTo(ViewGroup view){
       LayoutInflater.from(context).inflate(getLayoutId(),view);
    }

    public int getLayoutId(){
    return R.layout.lk_official_account_publish_padding_layout;
    }

}
