/*
 * Map bounded to 50 entries: after each put that grows it past 50, the earliest inserted entry is
 * dropped.
 */
package com.taobao.accs.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class MessageHandler$1 extends LinkedHashMap {
    public final MessageHandler messageHandler;

    public MessageHandler$1(MessageHandler handler) {
        this.messageHandler = handler;
    }

    @Override // java.util.LinkedHashMap
    public boolean removeEldestEntry(Map.Entry eldest) {
        return size() > 50;
    }
}
