/*
 * Provides one shared LiveData of RefurbishesFlag values for the whole process: getInstance
 * returns the single instance held by InstanceHolder, and observers of that instance receive each
 * flag that is set or posted on it.
 */
package com.daldenia.app.pos.pandian.livedata;

import androidx.lifecycle.MutableLiveData;

public class PosRefurbishesLiveData extends MutableLiveData<PosRefurbishesLiveData.RefurbishesFlag> {
    /**
     * InstanceHolder is initialized on first access, which the JVM does once and under its
     * class-init lock, so every caller gets the same object.
     */
    public static PosRefurbishesLiveData getInstance(){
        return InstanceHolder.instance;
    }
    public static class InstanceHolder{
        public static final PosRefurbishesLiveData instance = new PosRefurbishesLiveData();

        private InstanceHolder() {}
    }
    /**
     * Private, so no other instance can be built outside this class.
     */
    private PosRefurbishesLiveData(){

    }
    /**
     * Plain mutable boolean holder used as the LiveData value; a receiver reads refurbishes from
     * whichever flag object was last set.
     */
    public static class RefurbishesFlag{
        public boolean  refurbishes;

        public RefurbishesFlag(boolean refurbishes) {
            this.refurbishes = refurbishes;
        }

        public boolean isRefurbishes() {
            return refurbishes;
        }

        public void setRefurbishes(boolean refurbishes) {
            this.refurbishes = refurbishes;
        }
    }
}
