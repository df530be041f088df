/*
 * Stores TLV elements in insertion order and converts them to and from bytes or a string via
 * StringCodec. parseBytes reads elements back to back, moving forward by each element's raw
 * length, and every element passes through add, which refuses invalid ones. Lookups return the
 * first element with a tag; the remove and retain helpers filter in place, keeping the order.
 */
package app.serial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 有序存放TLV类型的数组
 */
public class TlvList {
    private List<Tlv> tlvs = new ArrayList<>();

    public static TlvList parseBytes(byte[] data) {
        TlvList list = new TlvList();

        int pos = 0;
        while (pos < data.length) {
            // parse一个字段
            Tlv tlv = Tlv.parseAt(data, pos);
            list.add(tlv);
            // Advances by the full raw length, so the next parse starts right after the current
            // element; an invalid element makes add throw and stops the parse.
            pos += tlv.getRawData().length;
        }

        return list;
    }

    public TlvList() {

    }

    /**
     * 将数据字符串解析为TLV数组
     */
    public static TlvList parse(String hexData) {
        return parseBytes(StringCodec.decode(hexData));
    }

    /**
     * 添加一个tlv数据字段
     *
     * @param tlv tlv数据字段
     */
    public void add(Tlv tlv) {
        // Guards both direct adds and parseBytes, so the list never holds an element that reports
        // itself invalid.
        if (!tlv.isValid())
            throw new IllegalArgumentException("tlv is not valid!");
        tlvs.add(tlv);
    }

    /**
     * 是否包含某个indicator
     *
     * @param tag 要找到的indicator
     * @return 如果包含则返回true
     */
    public boolean contains(String tag) {
        return find(tag) != null;
    }

    /**
     * 获取第index个元素
     *
     * @param index 下标
     * @return index下标的元素
     */
    public Tlv get(int index) {
        return tlvs.get(index);
    }

    /**
     * 获取TlvList中某个indicator对应的数据字段
     *
     * @param tag 要找到的indicator
     * @return 找到的TLV元素
     */
    public Tlv find(String tag) {
        for (Tlv tlv : tlvs) {
            // Returns the first match only; later elements with the same tag are not reachable
            // here.
            if (tlv.getTag().equals(tag)) {
                return tlv;
            }
        }
        return null;
    }

    /**
     * 获取相应tag的子TLV集合
     *
     * @param tags tag数组
     * @return 子TLV集合，没有找到任何tag时返回null
     */
    public TlvList subset(String... tags) {
        TlvList subset = new TlvList();
        // Follows the order of tags, not list order; a tag given twice adds its element twice.
        for (String tag : tags) {
            Tlv tlv = find(tag);
            if (tlv != null) {
                subset.add(tlv);
            }
        }

        // Returns null rather than an empty list when none of the tags is present.
        if (subset.size() == 0) return null;

        return subset;
    }

    /**
     * 移除某个tag的数据
     *
     * @param tag 要移除的tag
     */
    public void remove(String tag) {
        // The index only advances when nothing is removed, so adjacent matches are all caught: [A,
        // A, B] minus A goes to [A, B], then [B], then stops.
        for (int i = 0; i < tlvs.size(); ) {
            if (tag.equals(tlvs.get(i).getTag())) {
                tlvs.remove(i);
            }
            else {
                i++;
            }
        }
    }

    /**
     * 移除多个tag的数据
     *
     * @param tags 要移除的tag
     */
    public void removeTags(String... tags) {
        List<String> tagList = Arrays.asList(tags);
        for (int i = 0; i < tlvs.size(); ) {
            if (tagList.contains(tlvs.get(i).getTag())) {
                tlvs.remove(i);
            }
            else {
                i++;
            }
        }
    }

    /**
     * 获取specifiedTags包含的TLV元素，其他不保留
     *
     * @param specifiedTags 要获取的tags
     */
    public void retainTags(String... specifiedTags) {
        // Same in-place scan as removeTags with the test inverted; an empty tag list empties the
        // whole list.
        List<String> tagList = Arrays.asList(specifiedTags);
        for (int i = 0; i < tlvs.size(); ) {
            if (!tagList.contains(tlvs.get(i).getTag())) {
                tlvs.remove(i);
            }
            else {
                i++;
            }
        }
    }

    /**
     * 获取TLV列表中的tlv元素个数
     *
     * @return TLV列表中的tlv元素个数
     */
    public int size() {
        return tlvs.size();
    }

    /**
     * 将TlvList转为字节数据
     *
     * @return TLV字节数据
     */
    public byte[] toBytes() {
        byte[][] tlvBytes = new byte[tlvs.size()][];
        for (int i = 0; i < tlvs.size(); i++) {
            tlvBytes[i] = tlvs.get(i).getRawData();
        }
        // Raw bytes are joined in list order, the same layout parseBytes walks.
        return StringCodec.concat(tlvBytes);
    }

    @Override
    public String toString() {
        if (tlvs.isEmpty()) {
            // An empty list falls back to Object.toString instead of encoding zero bytes.
            return super.toString();
        }
        return StringCodec.encode(toBytes());
    }
}
