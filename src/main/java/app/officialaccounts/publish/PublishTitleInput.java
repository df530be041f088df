/*
 * Inflates a title field into a parent, caps it at 20 characters, fills it from a topic or a
 * string, and rejects empty text with the field's hint as a toast. addTo must run before any other
 * method.
 */
package app.officialaccounts.publish;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import toast.ToastUtils;

import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.component.officialaccounts.R;

public class PublishTitleInput {
    private Context context;
    private EditText titleEdit;

    public PublishTitleInput(Context context){
        this.context=context;
    }
    public void addTo(ViewGroup view){
       View layout = LayoutInflater.from(context).inflate(getLayoutId(),view);
       titleEdit = layout.findViewById(R.id.et_title);
        // The filter also applies to setText, so a 25-character topic title is cut to its first 20
        // characters.
        titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    public void bindTopic(TopicModel topicModel){
        titleEdit.setText(topicModel.getTitle());
    }

    public void setTitleText(String title){
        // Null or empty titles leave the current text unchanged.
        if(!TextUtils.isEmpty(title)){
            titleEdit.setText(title);
        }
    }

    public int getLayoutId(){
    return R.layout.lk_official_account_publish_title_layout;
    }

    public String getTitle(){
        return titleEdit.getText().toString();
    }

    public boolean isInputValid(){
        if(TextUtils.isEmpty(titleEdit.getText())){
            ToastUtils.showToast(context,titleEdit.getHint().toString());
            return false;
        }
        return true;
    }

}
