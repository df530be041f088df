package shoppingbag;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.app.live.ui.module.LiveRoomGoods;

import java.util.List;

/**
 * What the shopping bag list asks of the screen that holds it: whether items may be edited and
 * given a promotion text, moving and dragging items, editing an item's promotion text, and the
 * fragment manager its dialogs are shown with, the room state, the display setting and adding goods
 * from the product pool.
 */
public interface ShoppingBagActionListener {

    boolean isEditEnable();

    boolean isAddPromotionDesAble();

    void editPromotion(LiveRoomGoods goods);

    void onItemMoved(int fromPosition, int toPosition);

    void startDrag(@NonNull RecyclerView.ViewHolder holder);

    FragmentManager getChildFragmentManager();

    int getRoomState();

    void showDisplaySetting();

    void openProductPool(List<LiveRoomGoods> goodsList);
}
