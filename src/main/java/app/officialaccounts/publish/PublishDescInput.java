/*
 * Inflates a description field and a tips label into a parent, applying the length limit, minimum
 * height and tips set beforehand. It then fills, reads and checks the text for emptiness. The
 * setters only store values that addTo reads, so they take effect only when called before addTo.
 */
package app.officialaccounts.publish;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import toast.ToastUtils;

import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.component.officialaccounts.R;

public class PublishDescInput {
    private Context context;
    private EditText descEdit;
    /**
     * Defaults to 0, which gives a filter that accepts no characters, so setMaxLength needs a
     * positive value before addTo.
     */
    private int maxLength;
    private int minHeight;
    private String tips;
    private TextView tipsView;

    public PublishDescInput(Context context){
        this.context=context;
    }
    public void addTo(ViewGroup view){
       View layout = LayoutInflater.from(context).inflate(getLayoutId(),view);
        tipsView = layout.findViewById(R.id.tv_desc_tips);
        tipsView.setText(tips);
       descEdit = layout.findViewById(R.id.et_desc);
       // Zero or negative keeps the field's own minimum height.
       if(minHeight>0){
           descEdit.setMinimumHeight(minHeight);
       }
       descEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void bind(TopicModel topicModel){
        descEdit.setText(topicModel.getProfile());
    }

    public void setDescText(String           text){
        // Null or empty input keeps the current text rather than clearing it.
        if(!TextUtils.isEmpty(text)){
            descEdit.setText(text);
        }
    }

    public String getDesc(){
        return descEdit.getText().toString();
    }

    public int getLayoutId(){
    return R.layout.lk_official_account_publish_desc_layout;
    }

    public boolean isInputValid(){
        if(TextUtils.isEmpty(descEdit.getText())){
            ToastUtils.showToast(context,descEdit.getHint().toString());
            return false;
        }
        return true;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

}
