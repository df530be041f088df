/*
 * Manages the content-tag part of a publish form: a row that opens a tag picker, and a wrapping
 * list of checked tags, each with a delete button. One list, checkedTags, is shared by the picker
 * launch, the adapter, getLabel and isInputValid. fillFromTopic flattens a topic's grouped labels
 * into single tags and hands them to refreshTags, and getLabel regroups them by parent id.
 * inflateView must run before fillFromTopic or refreshTags, since both touch the views it looks
 * up.
 */
package com.daldenia.app.officialaccounts.ui.view.editlayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.router.Router;
import com.daldenia.app.officialaccounts.model.LKOfficialAccountContentTag;
import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.app.officialaccounts.model.TopicModel.ContentTagLabel;
import com.daldenia.component.officialaccounts.R;

import app.ui.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentTagLayout {
    /**
     * Request code handed to the router when the tag picker is opened from spaceView.
     */
    public static final int TAG_REQUEST_CODE = 40001;
    private Context context;
    private View spaceView;//主题标签
    private View dividerView;//主题标签分割线
    private RecyclerView tagRecycler;//已选主题标签列表
    /**
     * Only changed in place (cleared, refilled, items removed), never reassigned, so the adapter
     * and the picker launch always read the current selection.
     */
    private ArrayList<LKOfficialAccountContentTag> checkedTags = new ArrayList<>();//已选标签

    public ContentTagLayout(Context context) {
        this.context = context;
    }

    /**
     * Because root is passed as the parent, inflate attaches the layout to root and returns root,
     * so the lookups below search all of root.
     */
    public void inflateView(ViewGroup root) {
        View target = LayoutInflater.from(context).inflate(getLayoutId(), root);
        spaceView = target.findViewById(R.id.space_content_tag);
        dividerView = target.findViewById(R.id.v_line_content_tag);
        spaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation with a request code needs an Activity; with any other Context the
                // click does nothing.
                if (context instanceof Activity) {
                    Router.getInstance().build("publishcontenttag")
                            .withParcelableArrayList("key_checked_tag_list", checkedTags)
                            .withString("callbackName", "result")
                            .navigation((Activity) context, TAG_REQUEST_CODE);
                }
            }
        });
        tagRecycler = (RecyclerView) target.findViewById(R.id.recycler_view_content_tag);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // 垂直方向不能滚动
                return false;
            }
        };
        // Tags run left to right, wrap onto new lines and sit at the start and top of each line.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);

        FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(context);
        // The drawable has no color set and serves for its 10dp size; with BOTH orientation that
        // gap goes between items in a line and between lines.
        GradientDrawable divider = new GradientDrawable();
        divider.setSize(DisplayUtils.dpToPx(10.0F), DisplayUtils.dpToPx(10.0F));
        itemDecoration.setDrawable(divider);
        itemDecoration.setOrientation(FlexboxItemDecoration.BOTH);

        tagRecycler.setLayoutManager(flexboxLayoutManager);
        tagRecycler.addItemDecoration(itemDecoration);
        TagAdapter tagAdapter = new TagAdapter(context);
        tagRecycler.setAdapter(tagAdapter);
    }

    /**
     * Each label has a parent id (first) and parallel lists of child ids and names. For example,
     * first=3, second=[7,8], second_name=[a,b] gives tags (7,a,3) and (8,b,3). A label is skipped
     * if it has no ids, or if its name list is null or a different length, so names are never
     * paired with the wrong ids. A null topic or empty label list leaves the selection as is;
     * otherwise the selection is replaced, and it is cleared if every label was skipped.
     */
    public void fillFromTopic(TopicModel bean) {
        if (bean != null && bean.getLabel() != null && !bean.getLabel().isEmpty()) {
            List<ContentTagLabel> tags = bean.getLabel();
            List<LKOfficialAccountContentTag> selectedTags = new ArrayList<>();
            for (ContentTagLabel tag : tags) {
                List<Integer> ids = tag.getSecond();
                if (ids == null || ids.isEmpty()) {
                    continue;
                }
                if (tag.getSecond_name() != null && tag.getSecond_name().size() == ids.size()) {
                    for (int i = 0; i < ids.size(); i++) {
                        LKOfficialAccountContentTag sub = new LKOfficialAccountContentTag();
                        sub.setName(tag.getSecond_name().get(i));
                        sub.setId(ids.get(i));
                        sub.setParent_id(tag.getFirst());
                        selectedTags.add(sub);
                    }
                }
            }
            refreshTags(selectedTags);
        }
    }

    /**
     * Null or empty clears the selection. The list and its divider are hidden while nothing is
     * selected. Elements are copied into checkedTags, so later adds or removes on the caller's
     * list don't change it.
     */
    public void refreshTags(List<LKOfficialAccountContentTag> tags) {
        checkedTags.clear();
        if (tags != null && !tags.isEmpty()) {
            checkedTags.addAll(tags);
        }
        tagRecycler.setVisibility(checkedTags.isEmpty() ? View.GONE : View.VISIBLE);
        dividerView.setVisibility(checkedTags.isEmpty() ? View.GONE : View.VISIBLE);
        tagRecycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * The ids and names maps are filled in step under the same parent key, so their lists stay
     * parallel. For example, tags (7,a,3), (9,c,5), (8,b,3) give first=3 [7,8] [a,b], then first=5
     * [9] [c]. Labels come out in ascending parent id because SparseArray keeps its keys sorted.
     * Returns null, not an empty list, when nothing is selected.
     */
    public List<ContentTagLabel> getLabel() {
        if (checkedTags != null && !checkedTags.isEmpty()) {
            List<ContentTagLabel> params = new ArrayList<>();
            SparseArray<List<Integer>> idsByParent = new SparseArray<>();
            SparseArray<List<String>> namesByParent = new SparseArray<>();
            for (LKOfficialAccountContentTag tag : checkedTags) {
                List<Integer> ids = idsByParent.get(tag.getParent_id());
                if (ids == null) {
                    ids = new ArrayList<>();
                    idsByParent.put(tag.getParent_id(), ids);
                }
                ids.add(tag.getId());

                List<String> names = namesByParent.get(tag.getParent_id());
                if (names == null) {
                    names = new ArrayList<>();
                    namesByParent.put(tag.getParent_id(), names);
                }
                names.add(tag.getName());
            }
            for (int index = 0; index < idsByParent.size(); index++) {
                int key = idsByParent.keyAt(index);
                ContentTagLabel label = new ContentTagLabel();
                label.setFirst(key);
                label.setSecond(idsByParent.get(key));
                label.setSecond_name(namesByParent.get(key));
                params.add(label);
            }
            return params;
        }
        return null;
    }

    public int getLayoutId() {
        return R.layout.lk_official_account_publish_content_tag_layout;
    }

    /**
     * A tag is required: with none checked, a toast asks the user to pick one.
     */
    public boolean isInputValid() {
        if (checkedTags != null && !checkedTags.isEmpty()) {
            return true;
        }
        ToastUtils.showToast(context, "请选择标签");
        return false;
    }

    /**
     * Inner class with no list of its own; it reads and changes the outer checkedTags.
     */
    public class TagAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        private LayoutInflater inflater;

        public TagAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return checkedTags.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
            // The delete listener captures this element and removes it by equality, not by
            // position.
            LKOfficialAccountContentTag tag = checkedTags.get(position);
            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            nameView.setText(TextUtils.isEmpty(tag.getName()) ? "" : tag.getName());
            holder.getView(R.id.iv_tag_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedTags.remove(tag);
                    // Removing the last tag goes through refreshTags so the list and its divider
                    // are hidden as well.
                    if (checkedTags.isEmpty()) {
                        refreshTags(null);
                    } else {
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(context, inflater.inflate(R.layout.lk_official_account_publish_content_tag_tem_view, null));
        }
    }
}
