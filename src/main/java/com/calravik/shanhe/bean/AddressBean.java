/*
 * Read-only three-level tree: a province holds cities, each city holds areas, and every level
 * pairs a display name with its number. A picker walks getCity() and then getArea() to reach the
 * leaves.
 */
package com.calravik.shanhe.bean;

import java.util.List;

/**
 * One province of the area code tree, with its cities and their areas.
 */
public class AddressBean {
    private String provinceName;
    private String provinceNum;
    private List<CityBean> city;

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceNum() {
        return provinceNum;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * Middle level: one city and its areas.
     */
    public static class CityBean {
        private String cityName;
        private String cityNum;
        private List<AreaBean> area;

        public String getCityName() {
            return cityName;
        }

        public String getCityNum() {
            return cityNum;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        /**
         * Leaf level: one area's name and number, with no children.
         */
        public static class AreaBean {
            private String areaName;
            private String areaNum;

            public String getAreaName() {
                return areaName;
            }

            public String getAreaNum() {
                return areaNum;
            }
        }
    }
}
