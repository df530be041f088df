package com.daldenia.app.home.model;

import java.util.ArrayList;

import model.BaseModel;

/**
 * One filter group of the merchant list: the request key (type), its title and the chips. The
 * filter popup works on clones, so clone copies the chips too and a cancelled popup leaves the
 * fragment's selection untouched.
 */
public class SelectInfo implements BaseModel, Cloneable {
    private String type;
    private String title;
    private ArrayList<GridItem> list = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<GridItem> getList() {
        return list;
    }

    public void setList(ArrayList<GridItem> list) {
        this.list = list;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        SelectInfo copy = (SelectInfo) super.clone();
        if (list != null) {
            copy.list = new ArrayList<>();
            for (GridItem item : list) {
                copy.list.add((GridItem) item.clone());
            }
        }
        return copy;
    }

    /**
     * One chip: the value sent for the group (id, -1 = no restriction), its label and whether it
     * is chosen.
     */
    public static class GridItem implements BaseModel, Cloneable {
        private int id;
        private String name;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
