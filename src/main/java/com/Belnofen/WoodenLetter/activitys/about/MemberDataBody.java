/*
 * Data holder for a result code and two lists, members and volunteer, with getters but no setters.
 * Its private fields can therefore only be filled by reflection, and @Keep keeps their names from
 * being changed by shrinking.
 */
package com.Belnofen.WoodenLetter.activitys.about;

import java.util.List;

import androidx.annotation.Keep;

@Keep
public class MemberDataBody {

    /**
     * Boxed Integer, so an absent code reads as null and unboxing it to int throws
     * NullPointerException.
     */
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    @Keep
    public static class DataBean {
        /**
         * Either list stays null unless it is filled, so a null list is possible alongside an
         * empty one.
         */
        private List<MembersBean> members;
        private List<VolunteerBean> volunteer;

        public List<MembersBean> getMembers() {
            return members;
        }

        public List<VolunteerBean> getVolunteer() {
            return volunteer;
        }

        @Keep
        public static class MembersBean {

            private String avatar;
            private String email;
            private String name;
            private String office;
            /**
             * Boxed Boolean, so null is a third state next to true and false.
             */
            private Boolean uiDark;
            private List<String> task;

            public String getAvatar() {
                return avatar;
            }

            public String getEmail() {
                return email;
            }

            public String getName() {
                return name;
            }

            public String getOffice() {
                return office;
            }

            public Boolean getUiDark() {
                return uiDark;
            }

            public List<String> getTask() {
                return task;
            }

        }

        @Keep
        public static class VolunteerBean {

            private String name;
            private String summary;

            public String getName() {
                return name;
            }

            public String getSummary() {
                return summary;
            }
        }
    }
}
