/*
 * Holds a list of theme entries, each with String ids, a name, several image strings and a checked
 * flag that can be changed after the entry is built.
 */
package com.daldenia.app.live.ui.module;

import model.BaseModel;

import java.util.List;

public class LiveImageDecorationThemeCmsConfig implements BaseModel {

    private List<PicBean> pic;

    public List<PicBean> getPic() {
        return pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    public static class PicBean implements BaseModel {
        /**
         * themeid : 57030
         * themename : 夏日主题直播间模板
         * templateid : 21
         * coverimage :
         * ambiencePic :
         * salePic :
         * motifPic :
         */

        private String themeid;
        private String themename;
        /**
         * themeid and templateid are Strings even where the sample shows numbers, so compare them
         * with equals rather than as numbers.
         */
        private String templateid;
        private String coverimage;
        private String ambiencePic;
        private String salePic;
        private String motifPic;
        /**
         * checked is not among the sample keys; it starts false and changes only through
         * setChecked, so a freshly built list has every entry unchecked until code marks one.
         * Nothing here clears the other entries when one is checked, so keeping a single selection
         * is up to the caller.
         */
        private boolean checked=false;

        public String getAmbiencePic() {
            return ambiencePic;
        }

        public String getCoverimage() {
            return coverimage;
        }

        public String getMotifPic() {
            return motifPic;
        }

        public String getSalePic() {
            return salePic;
        }

        public String getTemplateid() {
            return templateid;
        }

        public String getThemeid() {
            return themeid;
        }

        public String getThemename() {
            return themename;
        }

        public void setAmbiencePic(String ambiencePic) {
            this.ambiencePic = ambiencePic;
        }

        public void setCoverimage(String coverimage) {
            this.coverimage = coverimage;
        }

        public void setMotifPic(String motifPic) {
            this.motifPic = motifPic;
        }

        public void setSalePic(String salePic) {
            this.salePic = salePic;
        }

        public void setTemplateid(String templateid) {
            this.templateid = templateid;
        }

        public void setThemeid(String themeid) {
            this.themeid = themeid;
        }

        public void setThemename(String themename) {
            this.themename = themename;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }


}
