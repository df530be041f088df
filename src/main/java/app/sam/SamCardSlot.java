/*
 * Caches one SamCardSlot per client package and slot number in a static two-level map, so repeated
 * requests return the same instance. forSlot takes the package name from MasterController, and
 * getOrCreate looks up or fills the map while holding the map's lock. Each instance passes its
 * parent a name built from the slot number and keeps the port for getPort.
 */
package app.sam;

import android.annotation.SuppressLint;

import com.landicorp.android.eptapi.card.g_2;
import com.landicorp.android.eptapi.service.MasterController;

import java.util.HashMap;
import java.util.Map;

public class SamCardSlot extends g_2 {

    /**
     * Keyed by package name, then by port. Nothing in this class removes entries, so instances
     * live as long as the class.
     */
    private static Map<String, Map<Integer, SamCardSlot>> instances =
            new HashMap<String, Map<Integer, SamCardSlot>>();
    private int port = -1;

    private SamCardSlot(int port) {
        this(MasterController.getInstance().getClientPackageName(), port);
    }

    public static SamCardSlot forSlot(int slot) {
        return getOrCreate(MasterController.getInstance()
                .getClientPackageName(), slot);
    }

    @SuppressLint("UseSparseArrays")
    public static SamCardSlot getOrCreate(String packageName, int port) {
        SamCardSlot samCardSlot;
        // Locking the map makes check-then-insert one step. Two threads asking for the same
        // package and port therefore get the same instance.
        synchronized (instances) {
            Map<Integer, SamCardSlot> slots = instances
                    .get(packageName);
            if (slots == null) {
                slots = new HashMap<Integer, SamCardSlot>();
                samCardSlot = new SamCardSlot(packageName, port);
                slots.put(port, samCardSlot);
                instances.put(packageName, slots);
            } else {
                SamCardSlot card = slots.get(port);
                if (card != null) {
                    samCardSlot = card;
                } else {
                    samCardSlot = new SamCardSlot(packageName, port);
                    slots.put(port, samCardSlot);
                }
            }
        }
        return samCardSlot;
    }

    public int getPort() {
        return this.port;
    }

    private SamCardSlot(String packageName, int port) {
        // The name is built from the port: port 1 gives "SAM1CARD".
        super(packageName, "SAM" + port + "CARD");
        this.port = port;
    }
}
