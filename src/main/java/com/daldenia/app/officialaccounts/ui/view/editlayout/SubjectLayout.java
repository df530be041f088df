/*
 * Manages the related-talk part of a publish form: a title row that opens a talk picker, a list of
 * chosen talks with delete buttons, and an optional required check. setRequired and setTips are
 * read only in inflateView, so they must come before it. maxCount and mpAccountId are read when
 * the picker opens. inflateView creates the talks list and gives that same list to the adapter, so
 * fillFromTopic, onTalksSelected and row deletes all edit one shared list.
 */
package com.daldenia.app.officialaccounts.ui.view.editlayout;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import app.talk.TalkListNavigator;

import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.app.officialaccounts.model.TopicModel.TalkBean;
import com.daldenia.app.officialaccounts.model.TopicType;
import com.daldenia.component.officialaccounts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubjectLayout {
    /**
     * Passed to the talk list navigator as the selection type.
     */
    public static final int TALK_SELECT_TYPE = 4;
    private Context context;
    private TextView requiredTag;
    private TextView tipsView;
    /**
     * maxCount starts at this value of 10 unless setMax changes it, and the cap goes to the
     * picker.
     */
    public final int DEFAULT_MAX = 10;
    private int maxCount = DEFAULT_MAX;
    /**
     * Null until inflateView runs. After that it is the same instance the adapter holds, and it is
     * only cleared and refilled.
     */
    private ArrayList<TalkBean> talks;//已选关联话题
    private boolean required = false;//默认不开启必输校验
    private String tips;
    private String mpAccountId;
    private OnTalkSelectedListener talkSelectedListener;
    private TalkAdapter adapter;
    private LinearLayout titleLayout;
    private RecyclerView talkList;
    private TopicType topicType;

    public SubjectLayout(Context context) {
        this.context = context;
    }

    public void inflateView(ViewGroup root) {
        View target = LayoutInflater.from(context).inflate(getLayoutId(), root);
        requiredTag = target.findViewById(R.id.tv_required_tag);
        // required and tips are read once here, so later setter calls don't update the view.
        if (required) {
            requiredTag.setVisibility(View.VISIBLE);
        } else {
            requiredTag.setVisibility(View.GONE);
        }
        tipsView = target.findViewById(R.id.tv_subject_tips);
        tipsView.setText(tips);
        talkList = (RecyclerView) target.findViewById(R.id.rv_subject_list);
        talkList.setNestedScrollingEnabled(false);
        talkList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TalkAdapter(context);
        // adapter.setData keeps this reference, so both fields point to one list.
        talks = new ArrayList<>();
        adapter.setData(talks);
        talkList.setAdapter(adapter);
        titleLayout = target.findViewById(R.id.ll_subject_title);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTalkPicker(mpAccountId, talks);
            }
        });
    }

    /**
     * The picker gets its own ArrayList, so adds or removes it makes don't touch the shown list.
     * context must be an Activity or the cast throws.
     */
    public void openTalkPicker(String mpAccountId, List<TalkBean> talks) {
        ArrayList<TalkBean> copyList = new ArrayList<>();
        copyList.addAll(talks);
        TalkListNavigator.openTalkList(TALK_SELECT_TYPE, (Activity) context, maxCount, mpAccountId, copyList);
    }

    public SubjectLayout setOnTalkSelectedListener(OnTalkSelectedListener talkSelectedListener) {
        this.talkSelectedListener = talkSelectedListener;
        return this;
    }

    public SubjectLayout setMpAccountId(String mpAccountId) {
        this.mpAccountId = mpAccountId;
        return this;
    }

    /**
     * Returns the adapter's live list, not a copy. Before inflateView it returns a new empty list.
     */
    public List<TalkBean> getItems() {
        return adapter != null ? adapter.talks : new ArrayList<>();
    }

    public int getLayoutId() {
        return R.layout.lk_official_account_publish_subject_layout;
    }

    public TopicType getTopicType() {
        return topicType;
    }

    public void setTopicType(TopicType topicType) {
        this.topicType = topicType;
    }

    public String get_mp_account_id() {
        return mpAccountId;
    }

    /**
     * Needs inflateView first, since it uses talks and adapter. A null talk list becomes empty.
     */
    public void fillFromTopic(TopicModel bean) {
        List<TalkBean> selectedTalks = bean.getTalk();
        if (selectedTalks == null) selectedTalks = Collections.emptyList();
        talks.clear();
        if (selectedTalks != null) {
            talks.addAll(selectedTalks);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The listener sees the list as passed, before it is shown. The copy into tmp comes before
     * clear, so this still works when the caller passes the shared talks list itself; clearing
     * first would empty the source.
     */
    public void onTalksSelected(List<TalkBean> talks) {
        if (talkSelectedListener != null) {
            talkSelectedListener.onSelected(talks);
        }
        List<TalkBean> tmp;
        tmp = new ArrayList<>();
        tmp.addAll(talks);
        this.talks.clear();
        this.talks.addAll(tmp);
        adapter.notifyDataSetChanged();
    }

    /**
     * 发帖页面输入校验
     * 校验规则1，选填时校验通过。
     * 校验规则2，必填时选择的关联话题个数大于0时校验通过
     */
    public boolean isInputValid() {
        //选填
        if (!required) {
            return true;
        }
        //必填
        if (adapter.getItemCount() <= 0) {
            ToastUtils.showToast(context, "请选择关联话题");
            return false;
        }
        return true;
    }

    public void setMax(int max) {
        this.maxCount = max;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * The adapter reads the list it was given in setData; with no list set, it counts zero items.
     */
    public class TalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        public List<TalkBean> talks;

        public TalkAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setData(List<TalkBean> talks) {
            this.talks = talks;
        }

        @Override
        public int getItemCount() {
            return talks != null ? talks.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TalkViewHolder) holder).bind(talks.get(position), getItemCount(), position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TalkViewHolder(inflater.inflate(R.layout.lk_official_account_publish_talk_item_layout, parent, false));
        }
    }

    public class TalkViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private View deleteView;
        /**
         * The element last bound to this row, so delete removes whatever the recycled row now
         * shows.
         */
        private Object item;

        public TalkViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_talk_title);
            deleteView = itemView.findViewById(R.id.iv_delete);
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes from the shared outer list, so getItems and isInputValid see it; the
                    // listener is not told.
                    adapter.talks.remove(item);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * A TalkBean title shows wrapped in hashes, e.g. Cats shows as #Cats#. Other item types
         * leave the text unchanged.
         */
        public void bind(Object item, int count, int position) {
            this.item = item;
            if (item instanceof TalkBean) {
                titleView.setText(String.format("#%s#", ((TalkBean) item).getTitle()));
            }
        }
    }

    /**
     * Called from onTalksSelected with the picker's result, before the list is updated.
     */
    public interface OnTalkSelectedListener {
        void onSelected(List<TalkBean> selected);
    }
}
