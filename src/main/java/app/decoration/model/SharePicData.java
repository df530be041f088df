/*
 * Mutable holder for a list of share-picture entries, reachable both as a public field and through
 * the getter and setter.
 */
package app.decoration.model;

import com.quarinex.decoration.model.BBSSharePicEntry;

import java.util.ArrayList;

public class SharePicData {

    public ArrayList<BBSSharePicEntry> picEntries;

    public ArrayList<BBSSharePicEntry> getPicEntries() {
        return picEntries;
    }

    public void setPicEntries(ArrayList<BBSSharePicEntry> picEntries) {
        this.picEntries = picEntries;
    }
}
