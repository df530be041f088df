package com.quarinex.decoration.editer.model;

import java.io.Serializable;

/**
 * A product pool picked as a page parameter (CMS module 31203): its id, name and cover image.
 * Posted on the event bus by the pool picker.
 */
public class PoolItem31203Model implements Serializable {

    private String poolid;
    private String poolname;
    private String image;

    public String getPoolid() {
        return poolid;
    }

    public void setPoolid(String poolid) {
        this.poolid = poolid;
    }

    public String getPoolname() {
        return poolname;
    }

    public void setPoolname(String poolname) {
        this.poolname = poolname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
