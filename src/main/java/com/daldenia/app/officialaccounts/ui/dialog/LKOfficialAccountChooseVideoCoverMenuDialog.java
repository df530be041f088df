/*
 * Shows a frameless menu pinned to the bottom of the screen, with one row per action item the
 * caller supplies. Tapping a row runs that item's action and then closes the menu. newInstance
 * stores the list before the fragment is shown. onCreate sets the style, and onCreateView inflates
 * the layout, stretches it to screen width and passes the list to setAdapter. setAdapter builds a
 * vertical list backed by MenuAdapter. MenuAdapter picks a cancel-row or normal-row layout for
 * each item, and each MenuViewHolder keeps the item it currently shows so that its click listener
 * acts on that item.
 */
package com.daldenia.app.officialaccounts.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.action.ActionItem;
import app.menu.action.CancelActionItem;

import com.quarinex.component.dialog.KidDialogFragment;
import com.daldenia.component.officialaccounts.R;

import java.util.List;

public class LKOfficialAccountChooseVideoCoverMenuDialog extends KidDialogFragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MenuAdapter adapter;
    private List<ActionItem> menuList;

    /**
     * The list must be supplied here or through setMenuList before the fragment is created,
     * because onCreate dismisses the dialog when menuList is still null.
     */
    public static LKOfficialAccountChooseVideoCoverMenuDialog newInstance(List<ActionItem> list){
        LKOfficialAccountChooseVideoCoverMenuDialog dialog = new LKOfficialAccountChooseVideoCoverMenuDialog();
        dialog.setMenuList(list);
        return dialog;
    }

    public List<ActionItem> getMenuList() {
        return menuList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        // The items act on the screen that opened the menu and are not kept when the system
        // recreates the dialog, so a recreated dialog closes instead of showing an empty menu.
        if (menuList == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lk_official_account_choose_video_cover_menu_dialog, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);

        // The minimum width is the full display width in pixels, so the menu spans the screen even
        // though the frameless style adds no window background or padding.
        view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);

        setAdapter(menuList);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * recyclerView is only assigned in onCreateView, so this must run after the view is inflated.
     * Each call builds a fresh layout manager and adapter, so calling it again replaces the rows
     * shown.
     */
    public void setAdapter(List<ActionItem> list) {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MenuAdapter(getContext());
        adapter.setData(list);
        recyclerView.setAdapter(adapter);
    }

    public void setMenuList(List<ActionItem> menuList) {
        this.menuList = menuList;
    }

    /**
     * Maps each ActionItem to a row; rows differ only in layout, and both kinds bind through
     * MenuViewHolder.
     */
    public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        public final int normalType = 1;
        public final int cancelType = 2;
        public List<ActionItem> items;

        public MenuAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            ActionItem item = items.get(position);
            // CancelActionItem is tested first; because the list holds ActionItem, a cancel item
            // also passes the ActionItem test and would otherwise get the normal layout.
            if (item instanceof CancelActionItem) {
                return cancelType;
            } else if (item instanceof ActionItem) {
                return normalType;
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Both view types cast to MenuViewHolder and bind the same way; the type only chose
            // the layout in onCreateViewHolder.
            int type = getItemViewType(position);
            switch (type) {
                case normalType:
                    MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
                    menuViewHolder.setData(items.get(position));
                    break;
                case cancelType:
                    MenuViewHolder cancelViewHolder = (MenuViewHolder) holder;
                    cancelViewHolder.setData(items.get(position));
                    break;
                default:
                    break;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case normalType:
                    return new MenuViewHolder(inflater.inflate(R.layout.lk_official_account_choose_video_cover_menu_normal_item, parent, false));
                case cancelType:
                    return new MenuViewHolder(inflater.inflate(R.layout.lk_official_account_choose_video_cover_menu_cancel_item, parent, false));
                default:
                    return null;
            }
        }

        public void setData(List<ActionItem> items) {
            this.items = items;
            // Refreshes every row, because the whole list is replaced at once.
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the bound item alongside its title view so the click handler knows what to run.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        private ActionItem menuItem;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_text);
            // The listener is installed once per holder but reads menuItem at click time, so a
            // recycled holder runs whichever item was bound to it last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMenuItem(MenuViewHolder.this).execute();
                    // The action runs before the dismiss. The state-loss variant lets the dismiss
                    // go through even if the host's state has already been saved.
                    dismissAllowingStateLoss();
                }
            });
        }

        public ActionItem getMenuItem(MenuViewHolder holder) {
            return holder.menuItem;
        }

        public void setData(ActionItem actionItem) {
            menuItem = actionItem;
            // The title comes from the item, and menuItem is set first so that a tap after binding
            // always finds an item.
            titleView.setText(actionItem.getTitle());
        }
    }
}
