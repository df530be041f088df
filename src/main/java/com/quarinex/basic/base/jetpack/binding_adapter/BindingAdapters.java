/*
 * Maps bound layout values onto views: visibility, the selected, enabled and focus states, click
 * listeners, list results on a BBSRecyclerView2, and title bar settings. Each behaviour body
 * checks its target for null first and then does nothing. So a binding that runs with no view
 * changes nothing and throws nothing. The list adapters drive the list only through its execute
 * listener. A result is handed over as a success or failure call followed by a finish call, and a
 * redraw is requested through notifyDataChanged. The title bar adapter sets every field on each
 * call. It also installs a default back action when no navigation listener is bound.
 */
package com.quarinex.basic.base.jetpack.binding_adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.quarinex.component.view.titlebar.ActionList;
import com.quarinex.component.view.titlebar.TitleBarLayout;

import app.listdata.ListDataModel;

/**
 * The static binding adapters the generated *BindingImpl classes call. The layouts name the same
 * adapter in several ways; each behaviour has one body and the other names hand on to it.
 */
public class BindingAdapters {

    // ---- visibility

    /**
     * Shows the view, or hides it: INVISIBLE (keeping its space) when invisible is true, else GONE.
     */
    public static void setVisible(View view, boolean visible, boolean invisible) {
        if (view == null) {
            return;
        }
        // visible wins over invisible: (true, true) and (true, false) both give VISIBLE, (false,
        // true) gives INVISIBLE and (false, false) gives GONE.
        view.setVisibility(visible ? View.VISIBLE : (invisible ? View.INVISIBLE : View.GONE));
    }

    /**
     * Forwards its arguments to setVisible unchanged, as every three-argument visibility adapter
     * below does.
     */
    public static void bindVisible(View view, boolean visible, boolean invisible) {
        setVisible(view, visible, invisible);
    }

    public static void setVisibility(View view, boolean visible, boolean invisible) {
        setVisible(view, visible, invisible);
    }

    public static void bindVisibility(View view, boolean visible, boolean invisible) {
        setVisible(view, visible, invisible);
    }

    /**
     * Despite the name, this sets visibility through setVisible and does not touch the view's
     * selected state.
     */
    public static void setImageSelected(View view, boolean visible, boolean invisible) {
        setVisible(view, visible, invisible);
    }

    /**
     * Sets visibility like setVisible; it changes no text state.
     */
    public static void setTextState(View view, boolean visible, boolean invisible) {
        setVisible(view, visible, invisible);
    }

    public static void setViewFlags(View view, boolean visible, boolean invisible) {
        setVisible(view, visible, invisible);
    }

    public static void setSearchIconVisible(View view, boolean visible, boolean invisible) {
        setVisible(view, visible, invisible);
    }

    public static void setPickSignVisibility(View view, boolean visible, boolean invisible) {
        setVisible(view, visible, invisible);
    }

    /**
     * The invisible flag is fixed at false, so a false value always gives GONE and never
     * INVISIBLE.
     */
    public static void setVisibleOrGone(View view, boolean visible) {
        setVisible(view, visible, false);
    }

    // ---- selected state (drives the view's selector drawables and colours)

    public static void setSelected(View view, boolean selected) {
        // Only View.setSelected is called, so any change in look comes from the view's selector
        // drawables or colour state lists.
        if (view != null) {
            view.setSelected(selected);
        }
    }

    /**
     * Uses the selected state, not a checked state, so a CompoundButton bound here keeps its own
     * checked value.
     */
    public static void setChecked(View view, boolean checked) {
        setSelected(view, checked);
    }

    public static void setTextSelected(View view, boolean selected) {
        setSelected(view, selected);
    }

    public static void setCompleted(View view, boolean completed) {
        setSelected(view, completed);
    }

    public static void setGiftStyle(View view, boolean gift) {
        setSelected(view, gift);
    }

    /**
     * The text colour changes only if the view's colour is a selector keyed on the selected state.
     */
    public static void setTextColorForState(View view, boolean state) {
        setSelected(view, state);
    }

    public static void bindTextState(View view, boolean state) {
        setSelected(view, state);
    }

    /**
     * A null flag counts as false.
     */
    public static void setEditableStyle(TextView view, Boolean editable) {
        // Checking for null before unboxing keeps a null Boolean from throwing a
        // NullPointerException; a null flag deselects the view.
        setSelected(view, editable != null && editable);
    }

    // ---- enabled and focus

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            // A disabled view stops reacting to clicks and can also change its look through
            // selector states.
            view.setEnabled(enabled);
        }
    }

    public static void setRequestFocus(View view, boolean focus) {
        // A false flag does nothing, so focus already taken is not cleared when the bound value
        // turns false.
        if (view != null && focus) {
            view.requestFocus();
        }
    }

    // ---- clicks

    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view != null) {
            // The listener is passed on as given, so binding null hands null to
            // setOnClickListener.
            view.setOnClickListener(listener);
        }
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setViewClick(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    // ---- list data

    /**
     * Hands a result to the list. A null model or a placeholder (not available) changes nothing; a
     * failed result ends the list's loading as failed; otherwise the rows go to the list, which
     * then ends its loading.
     */
    public static void setListData(BBSRecyclerView2 recyclerView, ListDataModel model) {
        // A null list view, a null model and an unavailable model all return before any listener
        // call. So no onFinish is sent for them.
        if (recyclerView == null || model == null || !model.isAvailable()) {
            return;
        }
        if (model.isError()) {
            // The failure is reported with an empty message string.
            recyclerView.getBbsExecuteListener().onFailure("");
        } else {
            // The rows come from model.getList() and are passed to onSuccess as they are.
            recyclerView.getBbsExecuteListener().onSuccess(model.getList());
        }
        // onFinish runs after either branch, so the failure call and the success call are each
        // followed by exactly one finish.
        recyclerView.getBbsExecuteListener().onFinish();
    }

    /**
     * Forwards to setListData, as do the other list-data adapters that take a ListDataModel.
     */
    public static void bindListData(BBSRecyclerView2 recyclerView, ListDataModel model) {
        setListData(recyclerView, model);
    }

    public static void bindItems(BBSRecyclerView2 recyclerView, ListDataModel model) {
        setListData(recyclerView, model);
    }

    public static void bindRecyclerData(BBSRecyclerView2 recyclerView, ListDataModel model) {
        setListData(recyclerView, model);
    }

    public static void bindSimpleData(BBSRecyclerView2 recyclerView, ListDataModel model) {
        setListData(recyclerView, model);
    }

    public static void setItems(BBSRecyclerView2 recyclerView, ListDataModel model) {
        setListData(recyclerView, model);
    }

    public static void setRecyclerData(BBSRecyclerView2 recyclerView, ListDataModel model) {
        setListData(recyclerView, model);
    }

    public static void setInputList(BBSRecyclerView2 recyclerView, ListDataModel model) {
        setListData(recyclerView, model);
    }

    // ---- "the current list changed": redraws the list's rows when the flag is true

    public static void setNotifyCurrentListChanged(BBSRecyclerView2 recyclerView, boolean changed) {
        // Only true triggers a redraw. Each call with true calls notifyDataChanged once, and false
        // is ignored rather than undoing anything.
        if (recyclerView != null && changed) {
            recyclerView.getBbsExecuteListener().notifyDataChanged();
        }
    }

    /**
     * Forwards to setNotifyCurrentListChanged, as do every two-argument BBSRecyclerView2 adapter
     * below.
     */
    public static void setNotifyListChanged(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    public static void setNotifyChanged(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    public static void setNotifyDataChanged(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    public static void notifyCurrentListChanged(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    public static void notifyListChanged(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    public static void notifyDataChanged(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    public static void bindListChanged(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    public static void bindRefresh(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    /**
     * This overload shares its name with the three-argument bindVisible but takes a
     * BBSRecyclerView2 and a single flag. It only requests a redraw when the flag is true and sets
     * no visibility.
     */
    public static void bindVisible(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    /**
     * Calls notifyDataChanged when true; it does not start or stop any loading indicator in this
     * code.
     */
    public static void setLoading(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    public static void bindLoading(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    public static void setRefreshing(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    public static void bindRecyclerState(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    public static void setListFlag(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    /**
     * Only calls notifyDataChanged when true; there is no scroll call here.
     */
    public static void setScrollToTop(BBSRecyclerView2 recyclerView, boolean changed) {
        setNotifyCurrentListChanged(recyclerView, changed);
    }

    // ---- title bar

    /**
     * Sets the title and the right-hand actions (null clears them). A navigation icon and title
     * colour are applied when given. The navigation tap runs onNavigationClick, or goes back when
     * there is none.
     */
    public static void setTitleBar(final TitleBarLayout titleBar, String title, ActionList actions,
                                   Integer navigationIcon, View.OnClickListener onNavigationClick, Integer titleColor) {
        if (titleBar == null) {
            return;
        }
        // Title and actions are set on every call, so a later bind replaces the earlier values.
        titleBar.setTitle(title);
        titleBar.setRightActionList(actions);
        // A null icon or colour leaves whatever the bar already shows, unlike the title and
        // actions.
        if (navigationIcon != null) {
            titleBar.setNavigationIcon(navigationIcon);
        }
        if (titleColor != null) {
            titleBar.setTitleTextColor(titleColor);
        }
        // A listener is installed on every bind, so a bound listener replaces the default back
        // action and a default back action replaces an earlier listener.
        if (onNavigationClick != null) {
            titleBar.setNavigationOnClickListener(onNavigationClick);
        } else {
            // The activity is looked up at tap time from the bar's own context, which is why
            // titleBar is final and captured.
            titleBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = findActivity(titleBar.getContext());
                    // When no activity is found, the tap does nothing.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Forwards all six arguments to setTitleBar, as do the title bar adapters after it.
     */
    public static void bindTitleBar(TitleBarLayout titleBar, String title, ActionList actions,
                                    Integer navigationIcon, View.OnClickListener onNavigationClick, Integer titleColor) {
        setTitleBar(titleBar, title, actions, navigationIcon, onNavigationClick, titleColor);
    }

    public static void setTitle(TitleBarLayout titleBar, String title, ActionList actions,
                                Integer navigationIcon, View.OnClickListener onNavigationClick, Integer titleColor) {
        setTitleBar(titleBar, title, actions, navigationIcon, onNavigationClick, titleColor);
    }

    public static void setTitleText(TitleBarLayout titleBar, String title, ActionList actions,
                                    Integer navigationIcon, View.OnClickListener onNavigationClick, Integer titleColor) {
        setTitleBar(titleBar, title, actions, navigationIcon, onNavigationClick, titleColor);
    }

    public static void setTitleBarConfig(TitleBarLayout titleBar, String title, ActionList actions,
                                         Integer navigationIcon, View.OnClickListener onNavigationClick, Integer titleColor) {
        setTitleBar(titleBar, title, actions, navigationIcon, onNavigationClick, titleColor);
    }

    public static void setTitleBarData(TitleBarLayout titleBar, String title, ActionList actions,
                                       Integer navigationIcon, View.OnClickListener onNavigationClick, Integer titleColor) {
        setTitleBar(titleBar, title, actions, navigationIcon, onNavigationClick, titleColor);
    }

    public static void setTitleBarInfo(TitleBarLayout titleBar, String title, ActionList actions,
                                       Integer navigationIcon, View.OnClickListener onNavigationClick, Integer titleColor) {
        setTitleBar(titleBar, title, actions, navigationIcon, onNavigationClick, titleColor);
    }

    public static void bindTextStringRID(TitleBarLayout titleBar, String title, ActionList actions,
                                         Integer navigationIcon, View.OnClickListener onNavigationClick, Integer titleColor) {
        setTitleBar(titleBar, title, actions, navigationIcon, onNavigationClick, titleColor);
    }

    public static void bindActionList(TitleBarLayout titleBar, String title, ActionList actions,
                                      Integer navigationIcon, View.OnClickListener onNavigationClick, Integer titleColor) {
        setTitleBar(titleBar, title, actions, navigationIcon, onNavigationClick, titleColor);
    }

    /**
     * Walks down the chain of base contexts until it reaches an Activity. A wrapper such as a
     * ContextThemeWrapper around an activity yields that activity. Null, or a base that is not a
     * ContextWrapper, ends the loop with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
