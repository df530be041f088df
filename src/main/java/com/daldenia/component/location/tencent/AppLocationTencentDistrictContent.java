/*
 * Holds the region-list answer and turns its flat levels into a nested tree of
 * AppLocationDistrict. toDistrictTree starts build at level 0 over all of its entries. build maps
 * each region and recurses into the next level over the index range that cidx gives.
 */
package com.daldenia.component.location.tencent;

import com.daldenia.component.location.model.AppLocationCoordinate;
import com.daldenia.component.location.model.AppLocationDistrict;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the map service's region list: result holds three flat levels (provinces, cities,
 * districts); a region's cidx is the [first, last] index of its children in the next level.
 */
public class AppLocationTencentDistrictContent {

    private int status;
    private String message;
    private List<List<Region>> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<List<Region>> getResult() {
        return result;
    }

    public void setResult(List<List<Region>> result) {
        this.result = result;
    }

    /**
     * The levels as a tree: provinces, each with its cities, each with its districts.
     */
    public List<AppLocationDistrict> toDistrictTree() {
        // A null or empty result gives an empty tree. An empty first level gives an end index of
        // -1, so the loop does not run and the tree is empty too.
        if (result == null || result.isEmpty()) {
            return new ArrayList<>();
        }
        // For example, with provinces [P0, P1] and cities [C0, C1, C2], P0 with cidx [0,1] gets C0
        // and C1, and P1 with cidx [2,2] gets C2.
        return build(0, 0, result.get(0).size() - 1);
    }

    private List<AppLocationDistrict> build(int level, int from, int to) {
        List<AppLocationDistrict> list = new ArrayList<>();
        // Recursing past the last level returns an empty list, so a district's cidx does not fail
        // when no deeper level exists.
        if (level >= result.size()) {
            return list;
        }
        List<Region> regions = result.get(level);
        // Both ends are inclusive. A negative start is raised to 0, and an end past the level's
        // size stops at its last entry.
        for (int i = Math.max(0, from); i <= to && i < regions.size(); i++) {
            Region region = regions.get(i);
            AppLocationDistrict district = new AppLocationDistrict();
            district.setId(region.getId());
            district.setName(region.getName());
            district.setFullname(region.getFullname());
            district.setLocation(region.getLocation());
            // A region whose cidx is missing or does not have two entries keeps a null list, not
            // an empty one.
            if (region.getCidx() != null && region.getCidx().length == 2) {
                district.setList(build(level + 1, region.getCidx()[0], region.getCidx()[1]));
            }
            list.add(district);
        }
        return list;
    }

    public static class Region {
        private String id;
        private String name;
        private String fullname;
        private AppLocationCoordinate location;
        private int[] cidx;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public AppLocationCoordinate getLocation() {
            return location;
        }

        public void setLocation(AppLocationCoordinate location) {
            this.location = location;
        }

        public int[] getCidx() {
            return cidx;
        }

        public void setCidx(int[] cidx) {
            this.cidx = cidx;
        }
    }
}
