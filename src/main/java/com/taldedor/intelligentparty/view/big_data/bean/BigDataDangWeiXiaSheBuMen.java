package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataDangWeiXiaSheBuMen {

    private int activist;
    private int deptNum;
    private int offical;
    private int probationary;
    private List<DeptListBean> deptList;

    public int getActivist() {
        return activist;
    }

    public int getDeptNum() {
        return deptNum;
    }

    public int getOffical() {
        return offical;
    }

    public int getProbationary() {
        return probationary;
    }

    public List<DeptListBean> getDeptList() {
        return deptList;
    }

    public static class DeptListBean {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
